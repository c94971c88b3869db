package unnamed;

/** A category of web apps that AppsService.getCategories loads; no member of it is called. */
public interface AppCategory {
}
