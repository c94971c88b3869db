package com.vk.core.utils.newtork;

import android.net.NetworkCapabilities;

import java.util.Collections;
import java.util.Set;

/** Stand-in for the VK SDK's network type, which the tree lacks: what NetworkState and DefaultNetworkStateFactory call, the kind of link named by a network's transports. */
public enum NetworkType {
    NONE, WIFI, MOBILE, ETHERNET, VPN, OTHER;

    public static final Companion Companion = new Companion();

    public static final class Companion {
        private Companion() {
        }

        /** A network with no transports is no network. */
        public Set<Integer> defaultTransports() {
            return Collections.emptySet();
        }

        public NetworkType from(Set<Integer> transports, int subtypeId) {
            if (transports.isEmpty()) return NONE;
            if (transports.contains(NetworkCapabilities.TRANSPORT_VPN)) return VPN;
            if (transports.contains(NetworkCapabilities.TRANSPORT_WIFI)) return WIFI;
            if (transports.contains(NetworkCapabilities.TRANSPORT_CELLULAR)) return MOBILE;
            if (transports.contains(NetworkCapabilities.TRANSPORT_ETHERNET)) return ETHERNET;
            return OTHER;
        }
    }
}
