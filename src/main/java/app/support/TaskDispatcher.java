/*
 * One class implements several callback interfaces, and the int chosen at construction decides
 * which branch each callback takes. create builds component instances for the Firebase registrars.
 * apply handles SQLite results and turns lock or open timeouts into exceptions. i copies window
 * insets into a view's padding, and the other callbacks log, check or ignore their argument. The
 * same kind number means different things in different methods, so 8 in create and 8 in i are
 * unrelated. Kind 27 in apply builds a kind-29 instance so that apply's default branch can parse
 * the rows.
 */
package app.support;

import D0.LanguageLoader;

import J.e_2;

import L2.d_2;
import L2.f_2;
import L2.p_2;
import L2.u_2;

import O1.c_2;
import O1.h_2;

import Q.A0_2;
import Q.C0_2;
import Q.r_2;

import R0.v_2;

import R1.i_2;

import X1.j_2;
import X1.l_2;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Base64;
import android.util.Log;
import android.view.View;

import androidx.appcompat.widget.E1_2;

import com.welnofen.voicekeyboard.digiuiDigital.activitiesDigital.DigiFavoriteActivityDigital;
import com.welnofen.voicekeyboard.digiuiDigital.activitiesDigital.DigiHistoryActivityDigital;
import com.welnofen.voicekeyboard.digiuiDigital.activitiesDigital.DigiLanguageActivityDigital;
import com.welnofen.voicekeyboard.digiuiDigital.activitiesDigital.DigiMainActivityDigital;
import com.welnofen.voicekeyboard.digiuiDigital.activitiesDigital.DigiSetKeyboardActivityDigital;
import com.welnofen.voicekeyboard.digiuiDigital.activitiesDigital.DigiSplashActivityDigital;
import com.welnofen.voicekeyboard.digiuiDigital.activitiesDigital.IntroScreenActivity;
import com.welnofen.voicekeyboard.digiuiDigital.activitiesDigital.SugesstionThemeActivity;
import com.welnofen.voicekeyboard.digiuiDigital.activitiesDigital.TargetLanguageSugessionActivity;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.abt.component.AbtRegistrar;
import com.google.firebase.concurrent.ExecutorsRegistrar;
import com.google.firebase.datatransport.TransportRegistrar;
import com.google.firebase.installations.FirebaseInstallationsRegistrar;
import com.google.firebase.perf.FirebasePerfRegistrar;
import com.google.firebase.sessions.FirebaseSessionsRegistrar;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ScheduledExecutorService;

import v5.k_2;

/**
 * Shared callback implementation; {@code kind} selects which behaviour each callback runs.
 */
public final class TaskDispatcher implements f_2, LanguageLoader, p.a_2, r_2, f.a_2, OnSuccessListener, h_2, j_2 {

    /**
     * Fixed for the object's lifetime and never validated; any value that no case matches falls
     * through to that method's default branch.
     */
    public final int kind;

    public TaskDispatcher(int n) {
        this.kind = n;
    }

    /**
     * The exception passed in is dropped: nothing is logged or rethrown.
     */
    @Override
    public void b(Exception e) {
    }

    /**
     * Picks a factory by kind; most branches cast the argument to E1_2 and pass it on, so a
     * differently typed argument fails with ClassCastException.
     */
    @Override
    public Object create(d_2 c) {
        int k = this.kind;
        switch (k) {
            case 0:
                return AbtRegistrar.a((E1_2) c);
            // Kinds 1 to 3 return stored objects cast to ScheduledExecutorService; kind 4 ignores
            // the argument and returns a shared instance.
            case 1:
                return (ScheduledExecutorService) ExecutorsRegistrar.a.get();
            case 2:
                return (ScheduledExecutorService) ExecutorsRegistrar.c.get();
            case 3:
                return (ScheduledExecutorService) ExecutorsRegistrar.b.get();
            case 4:
                p_2 executorHolder = ExecutorsRegistrar.a;
                return M2.k_2.INSTANCE;
            case 5:
                return TransportRegistrar.c((E1_2) c);
            case 6:
                return TransportRegistrar.b((E1_2) c);
            case 7:
                return TransportRegistrar.a((E1_2) c);
            case 8:
                return FirebaseInstallationsRegistrar.a((E1_2) c);
            case 9:
                return FirebasePerfRegistrar.a((E1_2) c);
            case 10:
                // Builds a qualified key from the class object and asks the container for the
                // matching set.
                u_2 qualified = u_2.a(p3.a_2.class);
                Set set = ((E1_2) c).c(qualified);
                p3.c_2 instanceIfAvailable = p3.c_2.b;
                // Double-checked creation: the unlocked read skips locking once the static field
                // is set, and the second read inside the lock keeps two threads from each building
                // an instance.
                if (instanceIfAvailable == null) {
                    synchronized (p3.c_2.class) {
                        instanceIfAvailable = p3.c_2.b;
                        if (instanceIfAvailable == null) {
                            instanceIfAvailable = new p3.c_2(0);
                            p3.c_2.b = instanceIfAvailable;
                        }
                    }
                }
                // Every call returns a new wrapper, but all of them share the single lazily
                // created instance.
                return new p3.b_2(set, instanceIfAvailable);
            case 11:
                return FirebaseSessionsRegistrar.f((E1_2) c);
            case 12:
                return FirebaseSessionsRegistrar.e((E1_2) c);
            case 13:
                return FirebaseSessionsRegistrar.d((E1_2) c);
            case 14:
                return FirebaseSessionsRegistrar.c((E1_2) c);
            case 15:
                return FirebaseSessionsRegistrar.a((E1_2) c);
            // Covers kind 16 and every unmatched value, including negatives.
            default:
                return FirebaseSessionsRegistrar.b((E1_2) c);
        }
    }

    /**
     * Kinds 22 and 23 never return: each wraps the incoming Throwable, with a message naming the
     * operation that timed out.
     */
    @Override
    public Object apply(Object obj) {
        int k = this.kind;
        switch (k) {
            case 22:
                Throwable th = (Throwable) obj;
                c_2 logger = l_2.q;
                throw new Y1.a_2("Timed out while trying to acquire the lock.", th);
            case 23:
                Throwable th2 = (Throwable) obj;
                c_2 logger1 = l_2.q;
                throw new Y1.a_2("Timed out while trying to open db.", th2);
            case 24:
                Cursor cursor = (Cursor) obj;
                c_2 logger2 = l_2.q;
                // Reads column 0 of the first row, for example 42 from a one-row cursor, and 0
                // when the cursor is empty.
                return Long.valueOf(cursor.moveToNext() ? cursor.getLong(0) : 0L);
            case 25:
                // Advances the cursor as a side effect, so a caller that reads rows afterwards
                // starts after the first row.
                return Boolean.valueOf(((Cursor) obj).moveToNext());
            case 26:
                Cursor cursor3 = (Cursor) obj;
                c_2 logger4 = l_2.q;
                // Unlike kind 25, this uses getCount and leaves the cursor position unchanged.
                return Boolean.valueOf(cursor3.getCount() > 0);
            case 27:
                // Loads every transport context that still has stored events.
                SQLiteDatabase database = (SQLiteDatabase) obj;
                c_2 logger5 = l_2.q;
                // DISTINCT makes a context with many events appear once; the kind-29 dispatcher is
                // handed to l_2.s together with the cursor.
                return (List) l_2.s(database.rawQuery("SELECT distinct t._id, t.backend_name, t.priority, t.extras FROM transport_contexts AS t, events AS e WHERE e.context_id = t._id", new String[0]), new TaskDispatcher(29));
            case 28:
                Cursor cursor7 = (Cursor) obj;
                c_2 logger6 = l_2.q;
                // Unlike kind 24, an empty cursor gives null, not 0, so callers can tell a missing
                // row from a stored zero.
                return cursor7.moveToNext() ? Long.valueOf(cursor7.getLong(0)) : null;
            default:
                // Column numbers follow the SELECT in kind 27: 1 is backend_name, 2 is priority
                // and 3 is extras.
                Cursor cursor8 = (Cursor) obj;
                c_2 logger7 = l_2.q;
                // Walks every remaining row and builds one object per row; an empty cursor yields
                // an empty list.
                ArrayList arrayList = new ArrayList();
                while (cursor8.moveToNext()) {
                    v_2 builder = i_2.a();
                    builder.J(cursor8.getString(1));
                    builder.K(a2.a_2.b(cursor8.getInt(2)));
                    String string = cursor8.getString(3);
                    // A null extras column stays null, and anything else is decoded with Base64
                    // default flags.
                    builder.n = (string == null ? null : Base64.decode(string, 0));
                    arrayList.add(builder.k());
                }
                return arrayList;
        }
    }

    /**
     * Reads a static field and passes obj with the label "result" to k_2.n; nothing is returned.
     */
    @Override
    public void a(Object obj) {
        int i = DigiSetKeyboardActivityDigital.R;
        k_2.n(obj, "result");
    }

    @Override
    public void onSuccess(Object obj) {
        // The result object is ignored; only a fixed debug line is logged.
        Log.d("MyFirebaseMsgService", "Subscribed to release Topic");
    }

    /**
     * Every branch does the same work and differs only in which activity's static field it reads
     * first.
     */
    @Override
    public C0_2 i(View view, C0_2 insets) {
        A0_2 impl = insets.a;
        int k = this.kind;
        switch (k) {
            case 8:
                int favoriteInit = DigiFavoriteActivityDigital.T;
                k_2.n(view, "v");
                // Reads the insets of type 7 from the wrapped implementation.
                e_2 f = impl.f(7);
                k_2.m(f, "getInsets(...)");
                // Values a, b, c and d go to setPadding's left, top, right and bottom slots and
                // replace any padding the view had.
                view.setPadding(f.a, f.b, f.c, f.d);
                // Returns the same insets object it received.
                return insets;
            case 9:
                int historyInit = DigiHistoryActivityDigital.S;
                k_2.n(view, "v");
                e_2 f2 = impl.f(7);
                k_2.m(f2, "getInsets(...)");
                view.setPadding(f2.a, f2.b, f2.c, f2.d);
                return insets;
            case 10:
                int languageInit = DigiLanguageActivityDigital.R;
                k_2.n(view, "v");
                e_2 f3 = impl.f(7);
                k_2.m(f3, "getInsets(...)");
                view.setPadding(f3.a, f3.b, f3.c, f3.d);
                return insets;
            case 11:
                int mainInit = DigiMainActivityDigital.S;
                k_2.n(view, "v");
                e_2 f4 = impl.f(7);
                k_2.m(f4, "getInsets(...)");
                view.setPadding(f4.a, f4.b, f4.c, f4.d);
                return insets;
            // Kind 12 has no case of its own and lands in the default branch.
            case 13:
                int setKeyboardInit = DigiSetKeyboardActivityDigital.R;
                k_2.n(view, "v");
                e_2 f7 = impl.f(7);
                k_2.m(f7, "getInsets(...)");
                view.setPadding(f7.a, f7.b, f7.c, f7.d);
                return insets;
            case 14:
                int splashInit = DigiSplashActivityDigital.Q_3;
                k_2.n(view, "v");
                e_2 f8 = impl.f(7);
                k_2.m(f8, "getInsets(...)");
                view.setPadding(f8.a, f8.b, f8.c, f8.d);
                return insets;
            case 15:
                int introInit = IntroScreenActivity.U;
                k_2.n(view, "v");
                e_2 f9 = impl.f(7);
                k_2.m(f9, "getInsets(...)");
                view.setPadding(f9.a, f9.b, f9.c, f9.d);
                return insets;
            case 16:
                int themeInit = SugesstionThemeActivity.R;
                k_2.n(view, "v");
                e_2 f10 = impl.f(7);
                k_2.m(f10, "getInsets(...)");
                view.setPadding(f10.a, f10.b, f10.c, f10.d);
                return insets;
            // Identical to kind 16, including the field it reads.
            case 17:
                int themeInit2 = SugesstionThemeActivity.R;
                k_2.n(view, "v");
                e_2 f11 = impl.f(7);
                k_2.m(f11, "getInsets(...)");
                view.setPadding(f11.a, f11.b, f11.c, f11.d);
                return insets;
            // Handles 12, every value below 8, everything above 17 and every other unmatched
            // value.
            default:
                int targetLanguageInit = TargetLanguageSugessionActivity.R;
                k_2.n(view, "v");
                e_2 f5 = impl.f(7);
                k_2.m(f5, "getInsets(...)");
                view.setPadding(f5.a, f5.b, f5.c, f5.d);
                return insets;
        }
    }
}
