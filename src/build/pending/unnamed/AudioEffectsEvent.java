package unnamed;

/**
 * The item that plays while the player is muted for an audio ad (PlayerBase.getAudioEffectsEvent,
 * MediaMetadataProvider); ad loading is not in the tree, so the player never holds one.
 */
public final class AudioEffectsEvent {
}
