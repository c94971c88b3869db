// Stand-in for the media view of a banner of the myTarget ad SDK (not served here).
package com.my.target;

public interface PromoMediaView {
}
