// Stand-in for the media presenter of the myTarget ad SDK (not served here).
package com.my.target;

public interface MediaPresenter {
    interface MediaListener {
    }
}
