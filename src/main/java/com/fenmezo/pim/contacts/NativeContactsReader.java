/*
 * Reads the device's contacts from the Android contacts provider into NativeContact objects, one
 * object per usable phone number. A collection and an iterator expose the shared contacts Vector
 * through static accessors. loadAllContacts walks two cursors, raw contacts and raw-contact entity
 * rows, both sorted by raw contact _ID. It advances the entity cursor in step to gather each
 * contact's name and phone rows, then removes entries whose number and name repeat. get_image_name
 * separately reads one raw contact's photo, compresses and saves it, and returns the timestamp
 * that names the saved file.
 */
package com.fenmezo.pim.contacts;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.provider.ContactsContract;

import com.fenmezo.api.interfaces.ICollection;
import com.fenmezo.api.interfaces.IIterator;
import com.fenmezo.platform.DroidApiManager;
import com.bravera.ttalk.StartupActivity;
import com.bravera.ttalk.controller.UIController;
import com.bravera.ttalk.interfaces.INativeContactMember;
import com.bravera.ttalk.util.ImageUtils;
import com.bravera.ttalk.util.Logger;

import java.io.ByteArrayInputStream;
import java.util.Vector;

import unnamed.NativeContactsCollection;
import unnamed.NativeContactsIterator;

public class NativeContactsReader {

    /**
     * Created lazily on the first getSingletonObject call.
     */
    private static NativeContactsReader instance = null;

    private Context context = null;

    private Cursor rawContactsCursor, entityCursor;
    private Vector contacts = null;

    private ContentResolver resolver = null;

    /**
     * The collection and the iterator are built once, at field initialisation, and read the
     * contacts vector of this reader.
     */
    private final ICollection contactsCollection = new NativeContactsCollection(
            this);
    private final IIterator contactsIterator = new NativeContactsIterator(this);

    // Gives the collection and iterator access to the loaded contacts.
    public static Vector getContacts(NativeContactsReader reader) {
        return reader.contacts;
    }

    public static IIterator getContactsIterator(NativeContactsReader reader) {
        return reader.contactsIterator;
    }

    /**
     * UIController must already hold the application context, because the resolver is taken from
     * it here.
     */
    private NativeContactsReader() {

        context = UIController.getSingletonObject().getApplicationContext();
        contacts = new Vector();

        resolver = context.getContentResolver();
    }

    public static NativeContactsReader getSingletonObject() {
        if (instance == null) {
            instance = new NativeContactsReader();
        }

        return instance;
    }

    public void clearAllContacts() {
        if (contacts != null) {
            contacts.clear();
        }
    }

    public ICollection loadAllContacts() {

        try {
            // The vector is cleared first, so repeated loads replace the earlier contacts rather
            // than appending to them.
            contacts.clear();
            Vector allNumbers = new Vector();
            String aGivenName;
            String aFamilyName;
            String dataValue;

            String contactId;
            String data;

            // Excludes deleted rows; queryRawContacts applies the same filter, so both cursors
            // cover the same raw contacts.
            String RAW_SELECTION = ContactsContract.RawContacts.DELETED + " = 0";


            // Loading the cursor with all Raw Contacts

            rawContactsCursor = queryRawContacts();
            // The projection order fixes the column indexes used below: 0 is DATA_ID, 1 is
            // MIMETYPE, 2 is DATA1, 3 is DATA2, 4 is DATA3 and 8 is _ID. Sorting by _ID keeps
            // these rows in the same order as the raw contacts cursor.
            entityCursor = resolver.query(ContactsContract.RawContactsEntity.CONTENT_URI,
                    new String[]{
                            ContactsContract.RawContactsEntity.DATA_ID,
                            ContactsContract.RawContactsEntity.MIMETYPE,
                            ContactsContract.RawContactsEntity.DATA1,
                            ContactsContract.RawContactsEntity.DATA2,
                            ContactsContract.RawContactsEntity.DATA3,
                            ContactsContract.RawContactsEntity.DATA5,
                            ContactsContract.RawContactsEntity.IS_PRIMARY,
                            ContactsContract.RawContactsEntity.DATA15,
                            ContactsContract.RawContactsEntity._ID

                    }, RAW_SELECTION, null,
                    ContactsContract.RawContactsEntity._ID);

            rawContactsCursor.moveToFirst();
            entityCursor.moveToFirst();

            try
            {
                // With no raw contacts, the collection is returned with the vector already
                // emptied, and the finally block still closes both cursors.
                if (rawContactsCursor.getCount() == 0) {
                    Logger.d("NativeContactsReader",
                            "No Contacts in Native Phone Book");
                    return contactsCollection;
                }

                Logger.d("NativeContactsReader",
                        "Load all Contacts:" + "BEGIN");
                String phoneNo = null;

                // Each pass handles the raw contact under the cursor, and the cursor is advanced
                // at the end of the pass.
                for (int i = 0; i < rawContactsCursor.getCount(); i++) {

                    // aContactID collects the display name, not an id, and stays null when there
                    // is no structured-name row.
                    String aContactID = null;
                    // get _id for contact corresponding to Raw Contact
                    contactId = rawContactsCursor
                            .getString(rawContactsCursor
                                    .getColumnIndex(ContactsContract.RawContactsEntity._ID));

                    // Move the entity cursor to that _id

                    while ( !entityCursor.getString(8).equals(contactId) && !entityCursor.isLast())
                        entityCursor.moveToNext();

                    // The loop just above skips entity rows until the _ID string equals this raw
                    // contact's id, or the last row is reached. This loop then consumes every
                    // consecutive row with that id.
                    while (entityCursor.getString(8).equals(contactId)) {

                        // A raw contact with no data rows still has an entity row whose data
                        // columns are null, and rows like that are skipped.
                        if (!entityCursor.isNull(0)) {
                            data = entityCursor.getString(1);
                            dataValue = entityCursor.getString(2);
                            aGivenName = entityCursor.getString(3);

                            // For a structured name, DATA1 is the display name, DATA2 the given
                            // name and DATA3 the family name. Given "Ana" with family "Li"
                            // produces "Ana Li". If either part is null, the display name is used
                            // instead.
                            if ((data.equals(ContactsContract.CommonDataKinds.StructuredName.CONTENT_ITEM_TYPE))) {
                                aFamilyName = entityCursor.getString(4);
                                if (aGivenName != null && aFamilyName != null) {
                                    aContactID = aGivenName + " " + aFamilyName;
                                } else {
                                    aContactID = dataValue;
                                }
                            } else if (dataValue != null && !dataValue.equals("")
                                    && (data.equals(ContactsContract.CommonDataKinds.Phone.CONTENT_ITEM_TYPE))) {
                                allNumbers.add(dataValue);
                            }

                        }
                        // Stopping at the last row, rather than stepping past it, keeps the cursor
                        // on a readable row for the next raw contact's comparison.
                        if (entityCursor.isLast()) {
                            break;
                        } else {
                            entityCursor.moveToNext();
                        }

                    }

                    // Each collected number becomes a separate NativeContact with exactly one
                    // member, and all of them share the same name and contact id.
                    for (int ind = 0; ind < allNumbers.size(); ind++) {
                        phoneNo = (String) allNumbers.elementAt(ind);
                        NativeContact aNewContact = new NativeContact();

                        // Length is checked before stripping and must fall between 7 and 18
                        // characters inclusive. For example, "(555) 123-4567" has 14 characters,
                        // passes, and is stored as "5551234567".
                        if (phoneNo != null && phoneNo.length() <= 18
                                && phoneNo.length() >= 7) {

                            NativeContactMember aMember = new NativeContactMember();

                            aMember.setNumber(phoneNo.replace(" ", "")
                                    .replace("(", "").replace(")", "")
                                    .replace("-", "").replace("/", "")
                                    .replace(".", ""));

                            aNewContact.addMember(aMember);

                            // A single space is what joining an empty given name and an empty
                            // family name produces; that case, and a missing name, are both stored
                            // as "".
                            if (aContactID != null && !aContactID.equals(" ")) {
                                aNewContact.setName(aContactID);
                            } else {
                                aNewContact.setName("");
                            }

                            aNewContact.setContactId(contactId);

                            if (contacts != null) {
                                contacts.add(aNewContact);
                            }

                        }
                    }

                    // The list is cleared so that this contact's numbers are not added again for
                    // the next raw contact.
                    allNumbers.clear();
                    rawContactsCursor.moveToNext();

                }




                // For removing duplicates

                for (int index1 = 0; index1 < contacts.size(); index1++) {
                    // A pairwise scan removes any later entry whose first number and name both
                    // equal those of an earlier entry. Every entry built above has one member with
                    // a non-null number and a non-null name, so these calls are reached without a
                    // null. Two entries of "Ana Li" with "5551234" collapse into one, while the
                    // same number under different names is kept twice.
                    for (int index2 = index1 + 1; index2 < contacts.size(); index2++) {
                        INativeContactMember aMember1 = (INativeContactMember) ((NativeContact) contacts
                                .get(index1)).getMembers().getItemAt(0);
                        INativeContactMember aMember2 = (INativeContactMember) ((NativeContact) contacts
                                .get(index2)).getMembers().getItemAt(0);

                        if (aMember1.getNumber().equals(aMember2.getNumber())
                                && ((NativeContact) contacts.get(index1))
                                .getName().equals(
                                        ((NativeContact) contacts
                                                .get(index2)).getName())) {
                            contacts.removeElementAt(index2);
                            // Removal shifts the next element into index2, so stepping back makes
                            // the loop check that element too.
                            index2--;
                        }
                    }

                }


                Logger.d("NativeContactsReader",
                        "Load all Contacts:" + "END");
                // The finally block below tests isClosed, so cursors closed here are not closed a
                // second time.
                entityCursor.close();
                rawContactsCursor.close();
            } catch (Exception e) {
                // If anything fails inside the loop, the contacts built so far stay in the vector
                // and are still returned through the collection.
                Logger.d("NativeContactsReader"," Generic Exception in Load All Contacts in Pim Wrapper ....."+ e.toString());
                entityCursor.close();
                rawContactsCursor.close();

            }
            finally
            {
                Logger.d("NativeContactsReader"," In finally block closing the cursors if not closed");

                // This also runs after the early return for an empty phone book.
                if(entityCursor != null && !entityCursor.isClosed())
                    entityCursor.close();

                if(rawContactsCursor != null && !rawContactsCursor.isClosed())
                    rawContactsCursor.close();

            }
        } catch (Exception e) {
            // Handles failures before the inner try, such as a query failing or returning null.
            // The collection is still returned.
            Logger.d("NativeContactsReader"," Generic Exception in Load All Contacts in Pim Wrapper ....."+ e.toString());
            e.printStackTrace();
        }

        // Every call returns the same collection object, which reads the shared vector.
        return contactsCollection;
    }

    /**
     * Assigns the field and returns it. After a caught RuntimeException or Error, the field is
     * returned unchanged.
     */
    private Cursor queryRawContacts() {

        try {
            rawContactsCursor = resolver.query(
                    ContactsContract.RawContacts.CONTENT_URI,
                    null, ContactsContract.RawContacts.DELETED + " = 0", null,
                    ContactsContract.RawContacts._ID);
        } catch (RuntimeException re)
        {
            re.printStackTrace();

        }  catch (Error e){
            e.printStackTrace();
        }
        return rawContactsCursor;
    }


    /**
     * Returns null when the id is null or empty, when there is no photo row, or when saving fails.
     * Otherwise it returns the millisecond timestamp under which the compressed bitmap was saved.
     */
    public String get_image_name(String contactId) {


        Bitmap bitmap = null;
        String image_name = null;

        Logger.d("NativeContactsReader",
                "NC Enterning getImagePath for id:: "
                        + contactId);

        if (contactId != null && !contactId.isEmpty()) {

            Cursor cursor;
            String[] projection = new String[] { ContactsContract.CommonDataKinds.Photo.PHOTO };

            // The arguments fill the two placeholders in order: the raw contact id, then the photo
            // mimetype.
            String[] whereValue = new String[] {contactId, ContactsContract.CommonDataKinds.Photo.CONTENT_ITEM_TYPE };

            cursor = resolver.query(
                    ContactsContract.Data.CONTENT_URI, projection,
                    ContactsContract.Data.RAW_CONTACT_ID+"=? AND "+ContactsContract.Data.MIMETYPE+" =?",
                    whereValue, null);


            try {
            if (cursor.moveToFirst()) {

                Logger.d("NativeContactsReader",
                        "NC img_is available for "+contactId);

                byte[] data = cursor.getBlob(0);
                bitmap = BitmapFactory.decodeStream(new ByteArrayInputStream(data));

                // The cast requires the application activity to be a StartupActivity, whose
                // compression is applied before saving.
                StartupActivity startActivity = (StartupActivity) DroidApiManager
                        .getInstance()
                        .getApplicationActivity();
                bitmap = startActivity.getCompressedImage(bitmap);

                // The same timestamp string is both the saved file's name and the value returned.
                String time = String.valueOf(System.currentTimeMillis());
                String absolute_path_of_file = ImageUtils.saveToInternalStorage(bitmap,time);
                if(absolute_path_of_file!=null){
                    image_name = time;
                    cursor.close();
                }else {
                    Logger.d("NativeContactsReader",
                            "Not able to save img_is available for "+contactId);


                    cursor.close();

                    return null;
                }
            } else {

                Logger.e("NativeContactsReader",
                        "Photo thumbnail not found for the given raw contact id."
                        );

                cursor.close();

                return null;
            }
            } finally {
                // The early returns have already closed the cursor; this check covers an exception
                // thrown partway through the block.
                if (!cursor.isClosed()) {
                    cursor.close();
                }
            }
        }
        return image_name;
    }
}
