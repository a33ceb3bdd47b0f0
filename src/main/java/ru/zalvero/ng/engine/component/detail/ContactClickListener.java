/*
 * Opens the system contacts app when the add-contact control is tapped. It asks
 * ContactComponent2.findContactUri whether a device contact with this phone number exists, then
 * opens that contact for editing or, failing that, an insert form prefilled with name, email and
 * phone. Values are captured when ContactComponent2 builds its view, so later entity changes are
 * not seen by this listener.
 */
package ru.zalvero.ng.engine.component.detail;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.ContactsContract;
import android.view.View;

final class ContactClickListener implements View.OnClickListener {

    private final ContactComponent2 contactComponent;
    private final Context context;
    private final String phone;
    private final String surname;
    private final String name;
    private final String patronymic;
    private final String email;

    private ContactClickListener(ContactComponent2 contactComponent, Context context, String phone,
                                 String surname, String name, String patronymic, String email) {
        this.contactComponent = contactComponent;
        this.context = context;
        this.phone = phone;
        this.surname = surname;
        this.name = name;
        this.patronymic = patronymic;
        this.email = email;
    }

    public static View.OnClickListener create(ContactComponent2 contactComponent, Context context, String phone,
                                              String surname, String name, String patronymic, String email) {
        return new ContactClickListener(contactComponent, context, phone, surname, name, patronymic, email);
    }

    @Override
    public void onClick(View v) {
        // Edit the contact that already has this phone number, or insert a new one
        Uri existedContact = contactComponent.findContactUri(context, phone);
        Intent intent;
        if (existedContact != null) {
            intent = new Intent(Intent.ACTION_EDIT);
            // The lookup URI is paired with the single-contact item type, so the edit screen
            // receives exactly one existing contact.
            intent.setDataAndType(existedContact, ContactsContract.Contacts.CONTENT_ITEM_TYPE);
        } else {
            intent = new Intent(Intent.ACTION_INSERT);
            intent.setType(ContactsContract.Contacts.CONTENT_TYPE);
            // Surname, name and patronymic are joined with spaces, and a null patronymic becomes
            // empty: surname "Smith" and name "Ann" give "Smith Ann " with a trailing space.
            intent.putExtra(ContactsContract.Intents.Insert.NAME, surname.concat(" ").concat(name).concat(" ").concat(patronymic == null ? "" : patronymic));
            intent.putExtra(ContactsContract.Intents.Insert.EMAIL, email);
            intent.putExtra(ContactsContract.Intents.Insert.PHONE, phone);
        }
        // resolveActivity returns null when no installed app handles the intent; skipping
        // startActivity then avoids an ActivityNotFoundException.
        ComponentName componentName = intent.resolveActivity(context.getPackageManager());
        if (componentName != null) {
            context.startActivity(intent);
        }
    }
}
