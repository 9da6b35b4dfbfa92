/*
 * Lists phone contacts that share a display name and lets the user merge them. onResume checks the
 * contact permissions. With them it calls displayDuplicates; without them it shows only the
 * permission prompt, whose click launches the request, and the check runs again when the activity
 * resumes. displayDuplicates finds names tied to more than one contact ID, loads each contact's
 * details and numbers, and stores the result in contactGroups for the adapter. The action button
 * reads contactGroups: if it is empty the button rescans; otherwise it starts
 * UnifyContactsByNameUseCase and rescans when that use case calls back.
 */
package com.zentarel.phonecontacts.call.dialer.activities

import android.os.Bundle
import android.provider.ContactsContract
import android.util.Log
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import B6.a_2
import app.ads.init.ActivityMergeContactNumberBinding
import app.contacts2.CallUtils
import app.dialer.LocalizedBaseActivity
import app.dialer.adapters.DuplicateContactAdapter
import androidx.activity.addCallback
import com.zentarel.phonecontacts.call.dialer.modelClass.ContactGroup
import com.zentarel.phonecontacts.call.dialer.modelClass.contactListClasses.ContactDetails

class MergeContactNumberActivity : LocalizedBaseActivity() {
    lateinit var binding: ActivityMergeContactNumberBinding
    /**
     * Holds the result of the last displayDuplicates call; it is empty until the first scan, and
     * the action button branches on it.
     */
    var contactGroups: List<ContactGroup> = emptyList()

    lateinit var duplicateContactAdapter: DuplicateContactAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMergeContactNumberBinding.inflate(layoutInflater)

        setContentView(binding.root)

        binding.backButton.setOnClickListener {
            finish()
        }

        binding.actionButton.setOnClickListener {
            // An empty list leaves nothing to merge, so the button only repeats the scan.
            if (contactGroups.isEmpty()) {
                displayDuplicates()
            } else {
                // The list is rebuilt only inside the completion callback, so it reflects the
                // contacts after the use case has finished.
                UnifyContactsByNameUseCase(this).start {

                    displayDuplicates()

                }
            }
        }

        binding.clearButton.setOnClickListener {
            finish()
        }

        binding.permissionPrompt.setOnClickListener { permissionLauncher.launch(CallUtils.contactPermissions) }

        onBackPressedDispatcher.addCallback(onBackPressed = a_2(this, 11))
    }

    /**
     * It can run several times, from onResume and from the action button, and each call rebuilds
     * the map, the adapter and contactGroups from scratch.
     */
    fun displayDuplicates() {

        binding.permissionPrompt.visibility = View.GONE
        binding.duplicatesList.visibility = View.VISIBLE
        binding.actionButton.visibility = View.VISIBLE

        // One contact with several numbers yields several Phone rows but only one ID, so the set
        // keeps that name's count at 1.
        val nameToIdsMap = mutableMapOf<String, MutableSet<String>>()

        val projection = arrayOf(
            ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME,
            ContactsContract.CommonDataKinds.Phone.CONTACT_ID
        )

        val cursor = contentResolver.query(
            ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
            projection,
            null,
            null,
            null
        )

        cursor?.use {
            val nameIndex =
                it.getColumnIndex(ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME)
            val idIndex =
                it.getColumnIndex(ContactsContract.CommonDataKinds.Phone.CONTACT_ID)

            while (it.moveToNext()) {
                val name = it.getString(nameIndex)
                val contactId = it.getString(idIndex)
                // For example, two separate contacts both named Ann, with IDs 3 and 7, give "Ann"
                // → {3, 7}.
                nameToIdsMap.getOrPut(name) { mutableSetOf() }.add(contactId)
            }
        }

        val rawDuplicates = mutableMapOf<String, Set<String>>()

        for ((name, ids) in nameToIdsMap) {
            // Only names held by at least two distinct contact IDs count as duplicates; {3, 7}
            // passes, while {3} is dropped.
            if (ids.size > 1) {
                rawDuplicates[name] = ids
            }
        }

        val finalContactList = mutableListOf<ContactDetails>()
        binding.duplicatesList.layoutManager =
            LinearLayoutManager(this, RecyclerView.VERTICAL, false)

        // The list can draw into its 200 px bottom padding, so its last rows can scroll up clear
        // of that area.
        binding.duplicatesList.setPadding(0, 0, 0, 200)
        binding.duplicatesList.clipToPadding = false
        duplicateContactAdapter = DuplicateContactAdapter()
        binding.duplicatesList.adapter = duplicateContactAdapter
        for ((_, ids) in rawDuplicates) {
            for (id in ids) {

                val selection = "${ContactsContract.Contacts._ID} = ?"
                val projection = arrayOf(
                    ContactsContract.Contacts._ID,
                    ContactsContract.Contacts.DISPLAY_NAME,
                    ContactsContract.Contacts.NAME_RAW_CONTACT_ID
                )

                var contactDetail = ContactDetails()

                // This queries one contact by its ID. A null cursor or an empty result leaves the
                // default ContactDetails() in contactDetail.
                contentResolver.query(
                    ContactsContract.Contacts.CONTENT_URI,
                    projection,
                    selection,
                    arrayOf(id),
                    "${ContactsContract.Contacts.DISPLAY_NAME} ASC"
                )?.use { cursor ->
                    val rawIdIndex =
                        cursor.getColumnIndex(ContactsContract.Contacts.NAME_RAW_CONTACT_ID)
                    val displayIndex =
                        cursor.getColumnIndex(ContactsContract.Contacts.DISPLAY_NAME)

                    // If more than one row matched, each pass overwrites contactDetail, so the
                    // last row wins.
                    while (cursor.moveToNext()) {
                        val rawContactId =
                            cursor.getString(rawIdIndex).orEmpty()
                        val displayName =
                            cursor.getString(displayIndex).orEmpty()

                        // Numbers are fetched by the contact ID, not the raw ID, so all numbers
                        // across that contact's raw contacts are included.
                        val numbers = CallUtils.fetchContactNumbers(this, id).map { it.number }
                        contactDetail = ContactDetails(
                            contactId = id,
                            id = rawContactId,
                            name = displayName,
                            numbers = numbers
                        )
                    }
                }

                finalContactList.add(contactDetail)

            }

        }
        val seenNames = mutableSetOf<String>()

        // Only the first contact seen for each name gets the flag
        val contactsWithFirstFlag = finalContactList.map { contact ->
            val isFirst = seenNames.add(contact.name)
            // For the list [Ann#3, Ann#7], add returns true and then false, so Ann#3 is marked
            // first and Ann#7 is not.
            contact.copy(isFirst = isFirst)
        }

        // groupBy keeps the order in which each name first appears, so each group's first contact
        // is the one flagged isFirst.
        contactGroups = contactsWithFirstFlag
            .groupBy { it.name }
            .map { (name, contacts) ->
                ContactGroup(name, contacts)
            }
        // An empty result shows the empty state and hides both the list and the action button.
        if (contactGroups.isEmpty()) {
            binding.emptyStateGroup.visibility = View.VISIBLE
            binding.actionButton.visibility = View.GONE
            binding.duplicatesList.visibility = View.GONE
        } else {
            binding.emptyStateGroup.visibility = View.GONE
            binding.actionButton.visibility = View.VISIBLE
            binding.duplicatesList.visibility = View.VISIBLE
        }
        Log.d("MergeContactNumberActivity", "displayDuplicates: $contactGroups")
        duplicateContactAdapter.submitList(contactGroups)

    }


    /**
     * Registering as a field initializer makes the launcher exist before the activity starts,
     * which the API requires. The result callback is empty; onResume handles the outcome.
     */
    val permissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) {}

    override fun onResume() {
        super.onResume()
        if (CallUtils.hasAllPermissions(this, CallUtils.contactPermissions)) {
            displayDuplicates()
        } else {
            // Without permission, every other view is hidden so that only the prompt can be used.
            binding.permissionPrompt.visibility = View.VISIBLE
            binding.duplicatesList.visibility = View.GONE
            binding.actionButton.visibility = View.GONE
            binding.emptyStateGroup.visibility = View.GONE
        }
    }

    companion object {
        const val initialRequestCode = 0
    }

}
