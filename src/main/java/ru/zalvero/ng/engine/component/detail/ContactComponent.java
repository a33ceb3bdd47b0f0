/*
 * Detail component for a contact entity that inflates an ExhibitEntityBinding and fills in the
 * themed action button. It shows the call and mail buttons only when the entity's "phone" or
 * "email" string is non-empty, and the indoor map button only when a map listener exists. onEvent
 * swaps the note icon when a note for this entity is created or deleted, and opens the note screen
 * on a note click. Each onResume refreshes the entity.
 */
package ru.zalvero.ng.engine.component.detail;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.app.databinding.ExhibitEntityBinding;

import ru.zalvero.database.object.ComponentObject;
import ru.zalvero.ng.engine.component.BaseComponent;
import ru.zalvero.ng.engine.component.EntityComponent;
import ru.zalvero.ng.engine.component.factory.LinkComponentFactory;
import ru.zalvero.ng.engine.component.screen.DCNoteGenerateScreenComponent.DCNoteEventInfo;
import ru.zalvero.ng.engine.manager.ThemeManager;
import ru.zalvero.ng.navigation.EventFactory;
import ru.zalvero.ng.factory.ScreenFactory;
import ru.zalvero.ng.model.KeyValue;
import ru.zalvero.util.DrawableUtils;

public class ContactComponent extends EntityComponent {

    public ContactComponent(ComponentObject component, BaseComponent parent) {
        super(component, parent);
    }


    @Override
    public View createView(Context context, ViewGroup container) {
        ExhibitEntityBinding view =
                ExhibitEntityBinding.inflate(LayoutInflater.from(context), container, false);
        // The button uses the theme's additional-elements color normally and a darkened copy for
        // its pressed state, with a corner value of 5.
        int mainColor = ThemeManager.getColor(ThemeManager.ColorType.ADDITIONAL_ELEMENTS_COLOR);
        view.setButtonBackground(DrawableUtils.createRoundedStateDrawable(mainColor,
                DrawableUtils.darken(mainColor), 5));
        // The entity is set before the actions are bound, so the layout's bound fields are set
        // independently of which buttons become visible.
        view.setItem(entity);
        bindMainAction(context, view);
        String phone = entity.getString("phone");
        // A null or empty phone gets no listener and hides the call button; visibility is set in
        // both cases so a recycled view cannot keep a stale state.
        boolean phoneVisible = phone != null && !phone.isEmpty();
        if (phoneVisible) {
            view.setCallClickListener(createPhoneListener(context, phone));
        }
        view.setCallVisible(phoneVisible);
        String mail = entity.getString("email");
        // Same rule as for the phone: a null or empty "email" hides the mail button.
        boolean mailVisible = mail != null && !mail.isEmpty();
        if (mailVisible) {
            view.setMailClickListener(createEmailListener(context, mail));
        }
        view.setMailVisible(mailVisible);
        bindExtraAction(view);
        return view.getRoot();
    }


    private View.OnClickListener createPhoneListener(Context context, final String phone) {
        // The phone and context are captured in the listener, which opens the dialer only when
        // clicked.
        return PhoneClickListener.create(phone, context);
    }


    private View.OnClickListener createEmailListener(Context context, final String mail) {
        // Builds the mail listener from the address and context; handleTextClick below is the
        // static mail handler in this class.
        return TextClickListener.create(mail, context);
    }


    // Opens a mail composer addressed to the given e-mail, if any app can handle it
    static void handleTextClick(String mail, Context context, View view) {
        // The recipient is carried in EXTRA_EMAIL as a one-element array, while the data URI is
        // only the bare mailto: scheme.
        Intent intent = new Intent(Intent.ACTION_SENDTO);
        intent.setType("text/plain");
        intent.setData(Uri.parse("mailto:"));
        intent.putExtra(Intent.EXTRA_EMAIL, new String[]{mail});
        // Starting the activity only after resolveActivity finds a handler avoids
        // ActivityNotFoundException on devices with no matching app.
        if (intent.resolveActivity(context.getPackageManager()) != null) {
            context.startActivity(intent);
        }
    }


    private void bindExtraAction(ExhibitEntityBinding view) {
        // A null listener means the entity has no map target; the indoor button is then hidden and
        // gets no listener.
        View.OnClickListener listener = LinkComponentFactory.createMapClickListener(entity);
        boolean listenerExists = listener != null;
        if (listenerExists) {
            view.setIndoorClickListener(listener);
        }
        view.setIndoorVisible(listenerExists);
    }


    @Override
    public void onEvent(KeyValue event) {
        // Keys other than the two below are ignored.
        switch (event.key) {
            case "notesIsUpdated":
                // For this key the event value must be a DCNoteEventInfo, or the cast throws.
                DCNoteEventInfo eventInfo = (DCNoteEventInfo) event.value;
                // Only CREATE and DELETE updates for this entity's generated id matter. CREATE
                // switches the icon to "note_view_icon" and DELETE switches it back to
                // "note_add_icon"; other update types leave it unchanged.
                if (eventInfo.ownerId == entity.getGeneratedId() && (eventInfo.updateType ==
                        DCNoteEventInfo.UpdateType.CREATE
                        || eventInfo.updateType == DCNoteEventInfo.UpdateType.DELETE)) {
                    dispatchEvent(EventFactory.updateIconTitle(eventInfo.updateType ==
                            DCNoteEventInfo.UpdateType.CREATE ? "note_view_icon" : "note_add_icon"));
                }
                break;
            case "NOTE_CLICK":
                // Passes the note screen for this entity, built with false as the second argument,
                // to logRecord.
                logRecord(ScreenFactory.noteScreenWithParent(entity, false));
                break;
        }
    }


    private void bindMainAction(Context context, ExhibitEntityBinding view) {
        View.OnClickListener listener = LinkComponentFactory.createLinkClickListener(context,
                entity);
        // When createLinkClickListener finds no link it returns null, and the action button is
        // then removed from layout (GONE) rather than only hidden.
        if (listener != null) {
            view.actionButton.setOnClickListener(listener);
            view.actionButton.setVisibility(View.VISIBLE);
        } else {
            view.actionButton.setVisibility(View.GONE);
        }
    }


    @Override
    public void onResume() {
        super.onResume();
        // The entity is refreshed on every resume, after the base class has resumed.
        refreshEntity();
    }

}
