package unnamed;

/** Stand-in for the VK SDK's Google Pay tokenization card, which the tree lacks (payment: not rebuilt); VkTokenizationData only holds it. */
public final class TokenizationCard {
}
