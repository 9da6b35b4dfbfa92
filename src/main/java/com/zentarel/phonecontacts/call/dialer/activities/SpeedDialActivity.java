/*
 * Shows and edits the nine speed-dial slots. onCreate restores the saved list from the "speedDial"
 * preference as Gson JSON and adds an empty SpeedDial for each slot 1 to 9 that has no saved
 * entry. It shows the list in a three-column grid through MultiTypeContactAdapter, with this
 * activity as the item callback. saveAndRefresh writes the list back and attaches the adapter
 * again. onStop writes the list once more, so edits survive leaving the screen.
 */
package com.zentarel.phonecontacts.call.dialer.activities;

import com.google.gson.Gson;

import experiments.ExperimentAssignments;

import androidx.viewbinding.ViewBindings;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.dialer.LocalizedBaseActivity;

import app.callbacks.CallbackLambda;

import app.dialer.adapters.GridDividerDecoration;
import app.dialer.adapters.ListItemCallback;
import app.dialer.adapters.MultiTypeContactAdapter;

import com.zentarel.phonecontacts.call.dialer.modelClass.SpeedDial;
import com.google.gson.reflect.TypeToken;

import androidx.activity.result.ActivityResultLauncher;

import androidx.activity.result.contract.ActivityResultContracts;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import app.contacts2.CallUtils;

import results.DateChangeAdapter;

import app.reminder.DialogClickListener;

import kotlin.jvm.internal.Intrinsics;

public final class SpeedDialActivity extends LocalizedBaseActivity implements ListItemCallback {
    /**
     * onCreate replaces this with the restored list, and the adapter gets that same instance, so a
     * change made through either one is seen by both and saved.
     */
    public ArrayList speedDials = new ArrayList<>();
    public MultiTypeContactAdapter adapter;
    public ExperimentAssignments binding;


    /**
     * Starts another activity for a result and passes the returned ActivityResult to
     * DateChangeAdapter with code 22. It is registered as a field, before the activity starts.
     */
    public final ActivityResultLauncher contactPicker = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new DateChangeAdapter(this, 22));
    public SpeedDial selectedDial;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View rootView = this.getLayoutInflater().inflate(2131558446, null, false);
        // missingId records which view is being looked up, so the exception at the end names the
        // missing one.
        int missingId = 2131362183;
        ImageView backButton = (ImageView) ViewBindings.findChildViewById(rootView, 2131362183);
        if (backButton != null) {
            LinearLayout contentLayout = (LinearLayout) rootView;
            missingId = 2131362583;
            RecyclerView dialList = (RecyclerView) ViewBindings.findChildViewById(rootView, 2131362583);
            if (dialList != null) {
                binding = new ExperimentAssignments(contentLayout, backButton, dialList);
                setContentView(contentLayout);
                // The anonymous TypeToken subclass keeps the generic List<SpeedDial> type at
                // runtime, so Gson builds SpeedDial objects instead of untyped maps.
                Type speedDialType = (new TypeToken<List<? extends SpeedDial>>() {
                }).getType();
                Gson mapper = new Gson();
                SharedPreferences prefs = CallUtils.preferences;
                if (prefs != null) {
                    String savedJson = prefs.getString("speedDial", "");
                    Intrinsics.checkNotNull(savedJson);
                    // Gson gives null when there is no JSON to parse, and the check below then
                    // starts from an empty list. For a List type Gson builds an ArrayList, which
                    // this cast relies on.
                    ArrayList savedDials = (ArrayList) mapper.fromJson(savedJson,TypeToken.get(speedDialType));
                    if (savedDials == null) {
                        savedDials = new ArrayList(1);
                    }

                    ArrayList dials = savedDials;
                    // Example: if the saved list holds slots 2 and 5, slots 1, 3, 4, 6, 7, 8 and 9
                    // get an entry with an empty number and name, giving nine entries. New entries
                    // go after the saved ones, so the list is not sorted by slot.
                    int slot = 1;

                    // Add an empty entry for every slot 1..9 that has no saved dial
                    while(slot < 10) {
                        SpeedDial emptyDial = new SpeedDial(slot, "", "");
                        Iterator iterator = (Iterator)dials.iterator();

                        Object existing;
                        while(true) {
                            if (iterator.hasNext()) {
                                existing = iterator.next();
                                // A linear search by id that stops at the first saved entry for
                                // this slot. Duplicate saved entries are left as they are.
                                if (((SpeedDial)existing).getId() != slot) {
                                    continue;
                                }
                                break;
                            }

                            // Reached only when the iterator runs out with no match, which marks
                            // the slot as free.
                            existing = null;
                            break;
                        }

                        if (existing == null) {
                            dials.add(emptyDial);
                        }

                        ++slot;
                    }

                    this.speedDials = dials;
                    // The adapter gets the same list object, and this activity as its
                    // ListItemCallback, so item events come back here.
                    MultiTypeContactAdapter dialAdapter = new MultiTypeContactAdapter(this, dials, this);
                    this.adapter = dialAdapter;
                    ExperimentAssignments ui = binding;
                    if (ui == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }


                    ((RecyclerView)ui.recyclerView).setAdapter((RecyclerView.Adapter)dialAdapter);
                    ui = binding;
                    if (ui == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }

                    // With exactly nine entries, three columns lay the slots out as a 3 by 3 grid.
                    GridLayoutManager layoutManager = new GridLayoutManager(this, 3);
                    RecyclerView recyclerView = (RecyclerView)ui.recyclerView;
                    recyclerView.setLayoutManager(layoutManager);
                    recyclerView.addItemDecoration(new GridDividerDecoration());
                    ui = this.binding;
                    if (ui == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }

                    // The back image uses DialogClickListener with code 3, and system back uses
                    // CallbackLambda with code 13.
                    DialogClickListener backClick = new DialogClickListener(this, 3);
                    ((ImageView)ui.imageView).setOnClickListener(backClick);
                    androidx.activity.OnBackPressedDispatcherKt.addCallback(getOnBackPressedDispatcher(), null, true, new CallbackLambda(this, 13));
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("preferences");
                    throw null;
                }
            }
        }

        String resourceName = rootView.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onStop() {
        super.onStop();
        // Saving on stop keeps any change to speedDials even if saveAndRefresh was never called.
        // apply() writes in the background and does not block.
        Gson mapper = new Gson();
        String json = mapper.toJson(this.speedDials);
        Intrinsics.checkNotNullExpressionValue(json, "toJson(...)");
        SharedPreferences prefs = CallUtils.preferences;
        if (prefs != null) {
            SharedPreferences.Editor editor = prefs.edit();
            editor.putString("speedDial", json);
            editor.apply();
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("preferences");
            throw null;
        }
    }

    /**
     * Saves under the same key as onStop, then sets the existing adapter on the RecyclerView
     * again. Resetting the adapter makes the list drop its views and bind every visible item
     * again.
     */
    public final void saveAndRefresh() {
        Gson mapper = new Gson();
        String json = mapper.toJson(this.speedDials);
        Intrinsics.checkNotNullExpressionValue(json, "toJson(...)");
        SharedPreferences prefs = CallUtils.preferences;
        if (prefs != null) {
            SharedPreferences.Editor editor = prefs.edit();
            editor.putString("speedDial", json);
            editor.apply();
            ExperimentAssignments ui = this.binding;
            if (ui == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }

            MultiTypeContactAdapter currentAdapter = this.adapter;
            if (currentAdapter != null) {
                ((RecyclerView)ui.recyclerView).setAdapter((RecyclerView.Adapter)currentAdapter);
                return;
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("adapter");
                throw null;
            }
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("preferences");
            throw null;
        }
    }
}
