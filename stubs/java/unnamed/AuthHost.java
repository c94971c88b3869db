package unnamed;

/** Stand-in of the VK SDK's host of its sign-in screens (the sign-in service is not rebuilt): what AuthContract's calls are made from. */
public interface AuthHost {
}
