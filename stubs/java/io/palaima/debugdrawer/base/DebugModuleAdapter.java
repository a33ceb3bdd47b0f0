// Stand-in for DebugDrawer's DebugModuleAdapter (io.palaima.debugdrawer: only part of it is served,
// on another appcompat): a module with nothing to do on lifecycle calls.
package io.palaima.debugdrawer.base;

public abstract class DebugModuleAdapter implements DebugModule {
    @Override
    public void onOpened() {
    }

    @Override
    public void onClosed() {
    }

    @Override
    public void onResume() {
    }

    @Override
    public void onPause() {
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onStop() {
    }
}
