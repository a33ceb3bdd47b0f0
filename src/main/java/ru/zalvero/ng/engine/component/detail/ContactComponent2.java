/*
 * Builds the detail card for a person entity. createView reads name, patronymic, email and phone,
 * fills a UserEntityBinding, and hides the mail and add-contact actions when the matching field is
 * empty. Taps go to EmailClickListener and ContactClickListener, and the latter calls back into
 * findContactUri to search the device's contacts by phone number. onEvent reloads the entity and
 * swaps the note icon when a note owned by this entity is created or deleted.
 */
package ru.zalvero.ng.engine.component.detail;

import android.content.Context;
import android.content.res.Resources;
import android.database.Cursor;
import android.net.Uri;
import android.provider.ContactsContract;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.app.databinding.UserEntityBinding;

import org.zalvero.optimization.R;

import ru.zalvero.database.object.ComponentObject;
import ru.zalvero.database.object.EntityObject;
import ru.zalvero.ng.engine.component.BaseComponent;
import ru.zalvero.ng.engine.component.EntityComponent;
import ru.zalvero.ng.engine.component.screen.DCNoteGenerateScreenComponent;
import ru.zalvero.ng.model.KeyValue;
import ru.zalvero.ng.navigation.EventFactory;
import ru.zalvero.ng.navigation.ScreenActions;

public class ContactComponent2 extends EntityComponent {


    public ContactComponent2(ComponentObject componentData, BaseComponent parent) {
        super(componentData, parent);
    }

    @Override
    public View createView(Context context, ViewGroup container) {
        Resources resources = context.getResources();
        UserEntityBinding binding = UserEntityBinding.inflate(LayoutInflater.from(context), container, false);
        String patronymic = entity.getString("patronymic");
        String name = entity.getString("name");
        String email = entity.getString("email");
        String phone = entity.getString("phone");
        binding.setDataEntity(entity);
        binding.setImage(context.getResources().getDrawable(R.drawable.siis_ava_default));
        // The label is name plus patronymic, not the surname; name "Ann" with a null patronymic
        // gives "Ann ", because the null is replaced by an empty string before formatting.
        binding.setName(String.format("%s %s", name, patronymic == null ? "" : patronymic));
        binding.setBackground("optimization".equals("med") ? resources.getDrawable(R.drawable.userbackground) : resources.getDrawable(R.drawable.eventheader));
        // TextUtils.isEmpty is true for both null and "", so either value hides the matching
        // control.
        binding.setSendMailVisible(!TextUtils.isEmpty(email));
        binding.setAddContactVisible(!TextUtils.isEmpty(phone));
        binding.setSendMailListener(createEmailListener(context, entity));
        binding.setAddContactListener(createContactListener(context, entity));
        binding.executePendingBindings();
        return binding.getRoot();
    }

    private View.OnClickListener createEmailListener(Context context, EntityObject entity) {
        String email = entity.getString("email");
        return EmailClickListener.create(email, context);
    }

    private View.OnClickListener createContactListener(Context context, EntityObject entity) {
        String email = entity.getString("email");
        String phone = entity.getString("phone");
        String name = entity.getString("name");
        // The surname is read under the key "surName", unlike the lower-case keys used elsewhere.
        String surname = entity.getString("surName");
        String patronymic = entity.getString("patronymic");
        return ContactClickListener.create(this, context, phone, surname, name, patronymic, email);
    }

    /**
     * Returns a lookup URI for the first contact whose number matches, or null when nothing
     * matches or the resolver returns no cursor. The query runs on the caller's thread, here the
     * UI thread from ContactClickListener.onClick, and needs the contacts read permission.
     */
    final Uri findContactUri(Context context, String phone) {
        Uri uri = null;
        // Uri.encode escapes characters such as '+', spaces and '#', so the number stays one path
        // segment of the filter URI.
        Uri phoneLookup = Uri.withAppendedPath(ContactsContract.PhoneLookup.CONTENT_FILTER_URI, Uri.encode(phone));
        String[] projection = {ContactsContract.PhoneLookup.NUMBER, ContactsContract.PhoneLookup._ID, ContactsContract.PhoneLookup.LOOKUP_KEY};
        Cursor cursor = context.getContentResolver().query(phoneLookup, projection, null, null, null);
        try {
            if (cursor != null && cursor.moveToFirst()) {
                long contactId = cursor.getLong(cursor.getColumnIndex(ContactsContract.PhoneLookup._ID));
                String lookupKey = cursor.getString(cursor.getColumnIndex(ContactsContract.PhoneLookup.LOOKUP_KEY));
                // The result combines the row ID and lookup key, the form ContactsContract uses to
                // refer to a single contact.
                uri = ContactsContract.Contacts.getLookupUri(contactId, lookupKey);
            }
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return uri;
    }

    @Override
    public void onEvent(KeyValue eventModel) {
        // notesIsUpdated acts only for notes owned by this entity and only on CREATE or DELETE.
        // The entity is reloaded first, then CREATE dispatches "note_view_icon" and DELETE
        // "note_add_icon"; other keys are ignored.
        switch (eventModel.key) {
            case "notesIsUpdated":
                DCNoteGenerateScreenComponent.DCNoteEventInfo info = (DCNoteGenerateScreenComponent.DCNoteEventInfo) eventModel.value;
                if (info.ownerId == entity.getGeneratedId() && (
                        info.updateType == DCNoteGenerateScreenComponent.DCNoteEventInfo.UpdateType.CREATE ||
                                info.updateType == DCNoteGenerateScreenComponent.DCNoteEventInfo.UpdateType.DELETE)) {
                    refreshEntity();
                    dispatchEvent(EventFactory.updateIconTitle(info.updateType == DCNoteGenerateScreenComponent.DCNoteEventInfo.UpdateType.CREATE ?
                            "note_view_icon" : "note_add_icon"));
                }
                break;
            case "NOTE_CLICK":
                // NOTE_CLICK hands the note screen action for this entity, built with false as its
                // second argument, to logRecord.
                logRecord(ScreenActions.noteScreenWithParent(entity, false));
                break;
        }
    }
}
