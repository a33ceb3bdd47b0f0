/*
 * Stateless singleton Runnable that shows the generic server-error snackbar; it runs when a failed
 * rating submit yields no error code.
 */
package ru.zalvero.ng.engine.component.detail;

import org.zalvero.optimization.R;

import ru.zalvero.ng.engine.manager.SnackbarHelper;

final class ServerErrorReporter implements Runnable {

    private static final ServerErrorReporter INSTANCE = new ServerErrorReporter();


    private ServerErrorReporter() {
    }


    public static Runnable getInstance() {
        return INSTANCE;
    }


    @Override
    public void run() {
        SnackbarHelper.error(R.string.server_error);
    }

}
