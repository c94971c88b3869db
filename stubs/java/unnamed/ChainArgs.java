package unnamed;

/**
 * Stand-in of the argument that the VK SDK's call chain hands from link to link (its files also name it
 * ApiCall, Arguments, CallArgs, RequestArgs, CallContext and CaptchaData): ApiClient3 starts each chain with an
 * empty one.
 */
public class ChainArgs {
}
