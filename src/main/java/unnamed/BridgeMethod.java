/*
 * Lists the method names of a bridge and tags each constant with one boolean flag. The flag is set
 * through the constructor and read back through isPublic. Most constants pass true and the rest
 * pass false. The enum holds no other state, so each constant is a fixed singleton.
 */
package unnamed;
import com.vk.superapp.api.dto.story.WebStoryBox;

/**
 * The constants are not in alphabetical order, and ordinal() and values() follow declaration
 * order. Inserting, removing or moving a constant therefore shifts the ordinal of every constant
 * after it.
 */
public enum BridgeMethod {
    DonutSubscriptionPaid(false),
    TapticNotificationOccurred(true),
    AddToFavorites(true),
    SendPayload(true),
    AudioPaused(true),
    CallAPIMethod(true),
    DenyNotifications(true),
    CreateHash(true),
    ResizeWindow(true),
    AudioUnpaused(true),
    DeviceMotionStart(true),
    ShowNativeAds(true),
    GetUserInfo(true),
    SecureTokenGetInfo(true),
    GetAuthToken(true),
    InitAds(true),
    ShowRequestBox(true),
    Close(true),
    GetEmail(true),
    GetMyTrackerId(false),
    GetPhoneNumber(true),
    RetargetingPixel(true),
    ViewRestore(true),
    UsersSearch(false),
    ShowOrderBox(true),
    OpenLiveCoverCamera(false),
    Logout(false),
    SetLocation(true),
    StorageSet(true),
    AppTrackEvent(true),
    GetClientLogs(false),
    OpenCodeReader(true),
    GetCustomConfig(false),
    SetPaymentToken(false),
    AddToHomeScreen(true),
    FlashSetLevel(true),
    AllowMessagesFromGroup(true),
    TapticSelectionChanged(true),
    OpenWallPost(true),
    ShowInviteBox(true),
    ShowWallPostBox(true),
    SubscribeStoryApp(true),
    OpenPayForm(true),
    AuthByExchangeToken(false),
    Share(true),
    EnableSwipeBack(true),
    GetGeodata(true),
    LoadAds(true),
    TapticImpactOccurred(true),
    AddToMenu(true),
    GetCommunityToken(true),
    AddToCommunity(true),
    OpenContacts(true),
    StorageGetKeys(true),
    LeaveGroup(true),
    StorageGet(true),
    UpdateConfig(true),
    ShowLeaderBoardBox(true),
    FriendsSearch(false),
    DownloadFile(true),
    LocationChanged(true),
    GetFriends(true),
    SendToClient(true),
    Scroll(true),
    AudioTrackChanged(true),
    UpdateCommunityPage(false),
    ShowStoryBox(true),
    OpenApp(true),
    ViewHide(true),
    ShowCommunityWidgetPreviewBox(true),
    SecureTokenRequestAccess(true),
    SecureTokenGet(true),
    GetClientLogsAvailability(false),
    ProfileEditSuccess(false),
    DisableSwipeBack(true),
    GroupCreated(false),
    AllowNotifications(true),
    CopyText(true),
    GetClientVersion(true),
    AccelerometerStop(true),
    GetPersonalCard(true),
    GyroscopeStart(true),
    AudioStopped(true),
    InstallBundle(false),
    AccelerometerStart(true),
    AddToHomeScreenInfo(true),
    DeviceMotionStop(true),
    FlashGetInfo(true),
    OpenP2P(false),
    CheckAllowedScopes(true),
    ShowArticleBox(false),
    SetViewSettings(true),
    SetSwipeSettings(true),
    SecureTokenRemove(true),
    ShowImages(true),
    ForceLogout(false),
    SecureTokenSet(true),
    GetGroupInfo(true),
    Alert(false),
    GyroscopeStop(true),
    JoinGroup(true),
    Recommend(true);
    /**
     * Fixed for each constant when the class initialises; nothing in the enum changes it
     * afterwards.
     */
    private final boolean publicFlag;

    BridgeMethod(boolean publicFlag) {
        this.publicFlag = publicFlag;
    }

    /**
     * Returns the flag from the constant's declaration, for example true for Close and false for
     * Logout. The method is final, so a constant-specific body cannot override it.
     */
    public final boolean isPublic() {
        return publicFlag;
    }
}
