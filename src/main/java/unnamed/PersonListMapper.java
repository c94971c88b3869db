/*
 * Turns the users list of a GeneratedUsers into User models in the same order, filling gaps with
 * defaults and delegating avatar construction to the injected UserImageMapper.
 */
package unnamed;
import kotlin.collections.CollectionsKt;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

import java.util.ArrayList;
import java.util.List;

public final class PersonListMapper {
    private final UserImageMapper imageMapper;

    public PersonListMapper(@NotNull UserImageMapper imageMapper) {
        Intrinsics.checkNotNullParameter(imageMapper, "imageMapper");
        this.imageMapper = imageMapper;
    }

    @NotNull
    public final List<User> map(@NotNull GeneratedUsers generated) {
        String firstName;
        String lastName;
        Boolean isClosed;

        Intrinsics.checkNotNullParameter(generated, "generated");
        List<UserDto> users = generated.getUsers();
        Iterable<UserDto> iterable = users;
        // Pre-sizes to the list size when it is a Collection, else to 10.
        ArrayList<User> destination = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(iterable, 10));
        for (UserDto userDto : iterable) {
            Long userId = userDto.getId();
            String first = userDto.getFirstName();
            // A null first or last name becomes an empty string.
            firstName = first != null ? first : "";
            String last = userDto.getLastName();
            lastName = last != null ? last : "";
            // True only for Sex2.FEMALE; any other sex, including null, gives false.
            boolean fromList = userDto.getSex() == Sex2.FEMALE;
            isClosed = userDto.isClosed();
            // Comparing with Boolean.TRUE maps null to false, so an unknown closed or online state
            // counts as not closed or offline.
            boolean closedOrDefault = Intrinsics.areEqual(isClosed, Boolean.TRUE);
            Boolean isOnline = userDto.isOnline();
            boolean isOnline1 = Intrinsics.areEqual(isOnline, Boolean.TRUE);
            UserAvatar avatar = this.imageMapper.map(userDto);
            City city = userDto.getCity();
            // A missing city gives a null city title; the id is passed through even if null.
            User user = new User(
                    userId,
                    firstName,
                    lastName,
                    fromList,
                    closedOrDefault,
                    isOnline1,
                    avatar,
                    city != null ? city.getTitle() : null
            );
            destination.add(user);
        }
        return destination;
    }
}
