/*
 * Runnable with three behaviours picked by a mode fixed in its constructor, all sharing the same
 * five untyped fields. Mode 0 works out the caller's title, description and picture and writes
 * them into an IncomingCallNotificationModel. It then posts a mode 1 instance of this class
 * through the activity's runOnUiThread, so mode 1 runs on the UI thread. Mode 1 uses the service's
 * CallNotificationHelper to cancel the old notifications and post the ongoing-call notification
 * under id 4243. Mode 2 plays a short fade of search bar views, then a search bar animator, and
 * stores the set on the animation helper.
 */
package app.dialer;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Person;
import android.content.ContentUris;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.provider.ContactsContract;
import android.telecom.Call;
import android.util.Log;
import android.view.View;

import app.contacts2.CallUtils;
import app.notification.CallNotificationHelper;
import com.zentarel.phonecontacts.call.dialer.activities.CallScreenActivity;
import com.zentarel.phonecontacts.call.dialer.activities.MyApplication;
import com.zentarel.phonecontacts.call.dialer.modelClass.callModelClasses.CallModelClass;
import com.zentarel.phonecontacts.call.dialer.modelClass.callModelClasses.IncomingCallNotificationModel;
import com.zentarel.phonecontacts.call.dialer.services.MyCustomCallService;
import com.zentarel.phonecontacts.call.dialer.services.ServiceToHandleNotifications;
import com.google.android.gms.internal.ads.Gr;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.search.SearchBar;

import java.util.ArrayList;
import java.util.Iterator;
import kotlin.jvm.internal.Intrinsics;

public final class CallBackgroundTask implements Runnable {
    /**
     * Selects the branch in run. The call constructors set 0 or 1 and the search bar constructor
     * sets 2, so the default branch only ever sees mode 2.
     */
    public final int mode;

    /**
     * Slots whose type depends on mode, and run casts them back. In modes 0 and 1, host is the
     * CallScreenActivity, subject the Call, payload the notification model, extra the service and
     * flag the conference flag. In mode 2, host is the animation helper, subject the SearchBar,
     * payload the menu item view, extra the AppBarLayout and flag the immediate request.
     */
    public final Object host;
    public final boolean flag;
    public final Object subject;
    public final Object payload;
    public final Object extra;

    /**
     * Builds the mode 0 lookup task. It takes the same types as the mode 1 constructor in a
     * different order, and only that order tells the two overloads apart.
     */
    public CallBackgroundTask(CallScreenActivity a, Call c, boolean isConference,
                       IncomingCallNotificationModel model, MyCustomCallService s) {
        this.mode = 0;
        this.host = a; this.subject = c; this.flag = isConference; this.payload = model; this.extra = s;
    }
    /**
     * Builds the mode 1 notification task. Mode 0 creates this instance after filling the model.
     */
    public CallBackgroundTask(CallScreenActivity a, MyCustomCallService s,
                       IncomingCallNotificationModel model, Call c, boolean isConference) {
        this.mode = 1;
        this.host = a; this.extra = s; this.payload = model; this.subject = c; this.flag = isConference;
    }

    /**
     * Builds the mode 2 search bar animation task. Passing immediate as true makes the whole set
     * run with zero duration.
     */
    public CallBackgroundTask(com.google.android.material.search.g_2 animationHelper, SearchBar searchBar,
                       View menuItem, AppBarLayout appBarLayout, boolean immediate) {
        this.mode = 2;
        this.host = animationHelper; this.subject = searchBar; this.payload = menuItem; this.extra = appBarLayout; this.flag = immediate;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0: {
                CallScreenActivity this$0 = (CallScreenActivity) this.host;
                int initialState = CallScreenActivity.STATE_INITIAL;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                IncomingCallNotificationModel incomingNotificationModel2 = (IncomingCallNotificationModel) this.payload;
                Intrinsics.checkNotNullParameter(incomingNotificationModel2, "$incomingNotificationModel");
                Call call2 = (Call) this.subject;
                Intrinsics.checkNotNull(call2);
                String contactId = "";
                // The call is treated as a conference only when its property 1 is set and the
                // caller also passed the flag. In that case the model gets a fixed title, an empty
                // description and the bundled picture, and no contact lookup runs.
                if (call2.getDetails().hasProperty(1) && this.flag) {
                    this$0.displayName = "Conference Call";
                    incomingNotificationModel2.setTitleName("Conference Call");
                    incomingNotificationModel2.setDesc("");
                    incomingNotificationModel2.setBitmap(BitmapFactory.decodeResource(this$0.getResources(), 2131231292));
                } else {
                    String schemeSpecificPart;
                    // A missing handle throws here. The catch falls back to the conference
                    // presentation and leaves the number null, which skips the lookup below.
                    try {
                        schemeSpecificPart = call2.getDetails().getHandle().getSchemeSpecificPart();
                    } catch (Exception e) {
                        e.printStackTrace();
                        this$0.displayName = "Conference Call";
                        incomingNotificationModel2.setTitleName("Conference Call");
                        incomingNotificationModel2.setDesc("");
                        incomingNotificationModel2.setBitmap(BitmapFactory.decodeResource(this$0.getResources(), 2131231292));
                        schemeSpecificPart = null;
                    }
                    // With a null or empty number the lookup is skipped. The model then keeps only
                    // what the catch above may have set.
                    if (schemeSpecificPart != null && schemeSpecificPart.length() != 0) {
                        String contactName = CallScreenActivity.getContactNameByNumber(this$0, schemeSpecificPart);
                        // A known number shows the contact name as the title with the number as
                        // the description. An unknown number shows the number as the title with an
                        // empty description.
                        if (contactName.length() == 0) {
                            incomingNotificationModel2.setTitleName(schemeSpecificPart);
                            incomingNotificationModel2.setDesc("");
                        } else {
                            incomingNotificationModel2.setTitleName(contactName);
                            incomingNotificationModel2.setDesc(schemeSpecificPart);
                        }
                        String[] permissions = {"android.permission.READ_CONTACTS", "android.permission.WRITE_CONTACTS"};
                        // The contact id is looked up only when both contact permissions are
                        // granted. Without them contactId stays empty and the default picture is
                        // used.
                        if (CallUtils.hasAllPermissions(this$0, permissions)) {
                            if (schemeSpecificPart.length() == 0) {
                                contactId = "0";
                            } else {
                                Cursor cursor = null;
                                try {
                                    // PhoneLookup matches the encoded number against stored
                                    // numbers. Only the first row's _id is kept, so a number saved
                                    // under several contacts uses whichever row the provider
                                    // returns first.
                                    cursor = this$0.getContentResolver().query(Uri.withAppendedPath(ContactsContract.PhoneLookup.CONTENT_FILTER_URI, Uri.encode(schemeSpecificPart)), new String[]{"_id"}, null, null, null);
                                    if (cursor != null && cursor.moveToFirst()) {
                                        String string = cursor.getString(cursor.getColumnIndexOrThrow("_id"));
                                        Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                                        contactId = string;
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                } finally {
                                    // The cursor is closed on every path, including when the query
                                    // or the column read throws.
                                    if (cursor != null) {
                                        cursor.close();
                                    }
                                }
                            }
                        }
                        // Falls back to the default picture when no contact photo could be loaded
                        boolean photoLoaded = false;
                        // The id string is parsed as a long to build the contact URI. A parse or
                        // stream failure is caught and leaves photoLoaded false. A contact with no
                        // photo gives a null bitmap, which also leaves it false.
                        if (contactId.length() != 0) {
                            try {
                                Bitmap contactPhoto = BitmapFactory.decodeStream(ContactsContract.Contacts.openContactPhotoInputStream(this$0.getContentResolver(), ContentUris.withAppendedId(ContactsContract.Contacts.CONTENT_URI, Long.parseLong(contactId))));
                                incomingNotificationModel2.setBitmap(contactPhoto);
                                photoLoaded = contactPhoto != null;
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                        if (!photoLoaded) {
                            incomingNotificationModel2.setBitmap(BitmapFactory.decodeResource(this$0.getResources(), 2131231292));
                        }
                    }
                }
                MyCustomCallService s = (MyCustomCallService) this.extra;
                boolean z = this.flag;
                // Hands the same call, service, flag and model object to mode 1. The model
                // reference is shared, so mode 1 reads the values written above.
                this$0.runOnUiThread(new CallBackgroundTask(this$0, s, incomingNotificationModel2, call2, z));
                return;
            }
            case 1: {
                int initialState = CallScreenActivity.STATE_INITIAL;
                CallScreenActivity this$0 = (CallScreenActivity) this.host;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                IncomingCallNotificationModel model2 = (IncomingCallNotificationModel) this.payload;
                Intrinsics.checkNotNullParameter(model2, "$incomingCallNotificationModel");
                Intrinsics.checkNotNullParameter((Call) this.subject, "$call");
                boolean isConference = this.flag;
                MyCustomCallService service = (MyCustomCallService) this.extra;
                Intrinsics.checkNotNull(service);
                // Nothing is posted when the service has no helper.
                CallNotificationHelper notificationHelper = service.callHolder;
                if (notificationHelper != null) {
                    CallModelClass callModelClass = new CallModelClass((Call) this.subject);
                    int sdkInt = Build.VERSION.SDK_INT;
                    NotificationManager manager = (NotificationManager) notificationHelper.notificationManager;
                    // On SDK 33 and lower both ids are cleared up front. On newer versions only
                    // 4242 is cancelled further down, and 4243 is replaced by notify.
                    if (sdkInt <= 33) {
                        manager.cancel(4242);
                        manager.cancel(4243);
                        notificationHelper.callModel = null;
                    }
                    notificationHelper.callModel = callModelClass;
                    Call call3 = callModelClass.call;
                    // If the call is null or its state is 10 or 7, both notifications are removed
                    // and the helper's model is cleared instead of posting.
                    if (call3 == null || call3.getState() == 10 || callModelClass.call.getState() == 7) {
                        manager.cancel(4242);
                        manager.cancel(4243);
                        notificationHelper.callModel = null;
                    } else {
                        Person person = null;
                        // Person needs SDK 28. It is only read on SDK 31 and above, where this
                        // branch has always built it.
                        if (sdkInt >= 28) {
                            person = new Person.Builder().setName(model2.getTitleName()).build();
                        }
                        try {
                            manager.cancel(4242);
                            notificationHelper.callModel = null;
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        notificationHelper.callModel = callModelClass;
                        Intent intent = new Intent(MyApplication.instance, (Class<?>) CallScreenActivity.class);
                        intent.putExtra("fromNotification", true);
                        // The incomingNumber extra is null for a conference and the handle's
                        // number otherwise. Any failure while reading the handle also sends null.
                        CallModelClass callModelClass2 = (CallModelClass) notificationHelper.callModel;
                        if (callModelClass2 != null) {
                            try {
                                Intrinsics.checkNotNull(callModelClass2.call.getDetails().hasProperty(1) && isConference ? intent.putExtra("incomingNumber", (String) null) : intent.putExtra("incomingNumber", callModelClass2.call.getDetails().getHandle().getSchemeSpecificPart()));
                            } catch (Exception e) {
                                intent.putExtra("incomingNumber", (String) null);
                                e.printStackTrace();
                            }
                        }
                        // Request code 0 with FLAG_UPDATE_CURRENT reuses one pending intent and
                        // replaces its extras on each post.
                        PendingIntent contentIntent = PendingIntent.getActivity(MyApplication.instance, 0, intent, PendingIntent.FLAG_MUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
                        Intrinsics.checkNotNullExpressionValue(contentIntent, "getActivity(...)");
                        int sdkInt2 = Build.VERSION.SDK_INT;
                        Context context = (Context) notificationHelper.context;
                        Notification.Builder builder;
                        if (sdkInt2 >= 26) {
                            // The channel is created only when it is absent, with sound disabled.
                            // An existing channel is reused as it is, so changes to these settings
                            // do not reach a channel that already exists.
                            if (manager.getNotificationChannel("ongoing_call_channel_id") == null) {
                                NotificationChannel channel = new NotificationChannel("ongoing_call_channel_id", "Ongoing calls", NotificationManager.IMPORTANCE_DEFAULT);
                                channel.setSound(null, null);
                                manager.createNotificationChannel(channel);
                            }
                            builder = new Notification.Builder(context, "ongoing_call_channel_id");
                        } else {
                            builder = new Notification.Builder(context);
                        }
                        builder.setContentIntent(contentIntent).setSmallIcon(2131231292).setPriority(0).setAutoCancel(false).setContentTitle(model2.getTitleName()).setContentText(model2.getDesc()).setOngoing(true).setOnlyAlertOnce(false).setCategory("call");
                        // SDK 31 and newer uses the ongoing-call style with a full-screen intent,
                        // and older versions get a plain Hang Up action. Both routes send the
                        // HANG_UP_CALL action to ServiceToHandleNotifications.
                        if (sdkInt2 >= 31) {
                            Intrinsics.checkNotNull(person);
                            builder.setStyle(Notification.CallStyle.forOngoingCall(person, PendingIntent.getService(context, 0, new Intent(context, (Class<?>) ServiceToHandleNotifications.class).setAction("com.zentarel.phonecontacts.call.dialer.action.HANG_UP_CALL"), PendingIntent.FLAG_MUTABLE))).addPerson(person);
                            builder.setFullScreenIntent(contentIntent, true);
                        } else {
                            builder.addAction(0, "Hang Up", PendingIntent.getService(context, 0, new Intent(context, (Class<?>) ServiceToHandleNotifications.class).setAction("com.zentarel.phonecontacts.call.dialer.action.HANG_UP_CALL"), PendingIntent.FLAG_MUTABLE));
                        }
                        Notification notification = builder.build();
                        Intrinsics.checkNotNullExpressionValue(notification, "build(...)");
                        notification.flags |= 34;
                        // After posting under 4243, the helper's refresh and then start run, in
                        // that order.
                        manager.notify(4243, notification);
                        notificationHelper.refresh();
                        notificationHelper.start();
                        Log.d("NotificationUpdateListener", "updateNotification: " + callModelClass.call.getState());
                    }
                }
                return;
            }
            default: {
                com.google.android.material.search.g_2 animationHelper = (com.google.android.material.search.g_2) this.host;
                animationHelper.getClass();
                AnimatorSet animatorSet = new AnimatorSet();
                SearchBar searchBar = (SearchBar) this.subject;
                // The views to fade are the list returned for the search bar, minus its center
                // view, so the center view does not fade.
                ArrayList fadingViews = com.google.android.material.internal.K_2.j(searchBar);
                if (searchBar.getCenterView() != null) {
                    fadingViews.remove(searchBar.getCenterView());
                }
                // A 75 ms linear fade from 1 to 0, driven through the listed views and the menu
                // item view.
                ValueAnimator fadeOutAnimator = ValueAnimator.ofFloat(1.0f, 0.0f);
                fadeOutAnimator.addUpdateListener(new androidx.swiperefreshlayout.widget.b_2(new DispatchHub(5), fadingViews));
                View view = (View) this.payload;
                fadeOutAnimator.addUpdateListener(new Y0.x_2(view, 3));
                fadeOutAnimator.setDuration(75L);
                fadeOutAnimator.setInterpolator(com.google.android.material.animation.AnimationUtils.LINEAR_INTERPOLATOR);
                AppBarLayout appBarLayout = (AppBarLayout) this.extra;
                Gr gr = com.google.android.material.search.g_2.a(searchBar, view, appBarLayout);
                gr.a = 300L;
                ArrayList arrayList = (ArrayList) gr.e;
                arrayList.add(new com.google.android.material.search.f_2(animationHelper, searchBar, 0));
                Animator searchBarAnimator = gr.a(true);
                searchBarAnimator.addListener(new com.google.android.material.internal.f_2(gr, 0));
                // Every listener collected in gr.e, including the one just added, is attached to
                // the search bar animator.
                Iterator it = arrayList.iterator();
                while (it.hasNext()) {
                    searchBarAnimator.addListener((AnimatorListenerAdapter) it.next());
                }
                // The fade ends before the search bar animator starts. Listeners from the helper's
                // list b are attached to the whole set.
                animatorSet.playSequentially(fadeOutAnimator, searchBarAnimator);
                animatorSet.addListener(new com.google.android.material.search.e_2(animationHelper, 1));
                Iterator it2 = animationHelper.b.iterator();
                while (it2.hasNext()) {
                    animatorSet.addListener((AnimatorListenerAdapter) it2.next());
                }
                // When flag is set, a zero duration makes the set jump straight to its end values.
                if (this.flag) {
                    animatorSet.setDuration(0L);
                }
                animatorSet.start();
                // The started set is kept in the helper's field i.
                animationHelper.i = animatorSet;
                return;
            }
        }
    }
}
