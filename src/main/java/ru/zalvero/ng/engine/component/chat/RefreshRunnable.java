package ru.zalvero.ng.engine.component.chat;

/**
 * Wraps the static ChatComponent.loadMessages call so it can be passed around as a plain Runnable.
 */
final class RefreshRunnable implements Runnable {

    private final boolean reload;
    private final ChatComponent.Holder holder;


    private RefreshRunnable(boolean reload, ChatComponent.Holder holder) {
        this.reload = reload;
        this.holder = holder;
    }


    public static Runnable create(boolean reload, ChatComponent.Holder holder) {
        return new RefreshRunnable(reload, holder);
    }


    @Override
    public void run() {
        // The reload flag is passed through exactly as given to create.
        ChatComponent.loadMessages(reload, holder);
    }

}
