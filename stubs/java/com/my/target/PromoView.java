// Stand-in for the banner view of the myTarget ad SDK (not served here).
package com.my.target;

public interface PromoView {
}
