/*
 * Click listener holding one named content component; each click forwards that component and the
 * clicked view to NamedContentComponent's static onOwnerClick.
 */
package ru.zalvero.ng.engine.component.list.entity;

import android.view.View;

final class OwnerClickListener implements View.OnClickListener {
    private final NamedContentComponent owner;

    private OwnerClickListener(final NamedContentComponent owner) {
        this.owner = owner;
    }

    public static View.OnClickListener create(final NamedContentComponent owner) {
        return new OwnerClickListener(owner);
    }

    @Override
    public void onClick(final View view) {
        NamedContentComponent.onOwnerClick(owner, view);
    }
}
