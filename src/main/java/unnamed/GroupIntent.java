package unnamed;

/** A kind of group message the user allows a web app to send (WebGroupMessageStatus); no member of it is called through the files built so far. */
public interface GroupIntent {
}
