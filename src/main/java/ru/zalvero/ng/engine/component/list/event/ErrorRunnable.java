/*
 * Runnable that captures a ListComponent and a Throwable and passes both to ListComponent.onError
 * when run, so reporting happens on whichever thread runs it.
 */
package ru.zalvero.ng.engine.component.list.event;

final class ErrorRunnable implements Runnable {

	private final ListComponent owner;
	private final Throwable error;

	private ErrorRunnable(ListComponent owner, Throwable error) {
		this.owner = owner;
		this.error = error;
	}

	public static Runnable of(ListComponent owner, Throwable error) {
		return new ErrorRunnable(owner, error);
	}

	@Override
	public void run() {
		ListComponent.onError(owner, error);
	}
}
