package ru.zalvero.ng.engine.component.chat;

/**
 * Wraps the static ChatComponent.finishLoading call so it can be passed around as a plain Runnable.
 */
final class RefreshRunnable implements Runnable {

    private final boolean reload;
    private final ChatComponent.ChatViewHolder holder;


    private RefreshRunnable(boolean reload, ChatComponent.ChatViewHolder holder) {
        this.reload = reload;
        this.holder = holder;
    }


    public static Runnable create(boolean reload, ChatComponent.ChatViewHolder holder) {
        return new RefreshRunnable(reload, holder);
    }


    @Override
    public void run() {
        // The reload flag is passed through exactly as given to create.
        ChatComponent.finishLoading(reload, holder);
    }

}
