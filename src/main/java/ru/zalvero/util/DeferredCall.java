package ru.zalvero.util;

/**
 * Runnable that calls NetworkState.checkBackground on its owner when run. Instances come only from
 * create.
 */
final class DeferredCall implements Runnable {
    
    private final NetworkState owner;
    
    private DeferredCall(NetworkState owner) {
        this.owner = owner;
    }
    
    public static Runnable create(NetworkState owner) {
        return new DeferredCall(owner);
    }
    
    @Override
    public void run() {
        NetworkState.checkBackground(owner);
    }
}
