/*
 * Gives typed access to the views of a keyboard layout whose root is a LinearLayout. bind takes
 * the inflated root, looks up 39 child views one after another in a fixed order and passes them,
 * with the root, to the constructor, which only stores them in public final fields. The first
 * lookup that returns null ends the chain, and bind then throws a NullPointerException naming that
 * ID. The enter key is not stored; getEnterKey searches the tree again on every call.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;

import app.resources2.IdResources;

/**
 * Instances are immutable holders: all 40 fields are final and set once by the constructor, while
 * the views themselves stay mutable and belong to the tree passed to bind.
 */
public final class KeyboardBinding {

    /**
     * The view passed to bind, which casts it rather than looking it up; getEnterKey searches from
     * here.
     */
    public final LinearLayout rootLayout;

    /**
     * Set from the first of bind's 39 lookups; if that one returns null, none of the others run.
     */
    public final TextView letterA;

    /**
     * The lookups follow the alphabetical order of their ID names, and the fields and constructor
     * parameters keep that same order.
     */
    public final TextView letterB;

    /**
     * Third lookup; a view of another type under its ID makes the cast in bind throw
     * ClassCastException instead of the missing-view exception.
     */
    public final TextView letterC;

    /**
     * Looked up under IdResources.cST, which sorts between the c and d IDs, so it is the fourth
     * lookup and sits between letterC and letterD.
     */
    public final TextView commaKey;

    public final TextView letterD;

    /**
     * One of eight ImageView fields; apart from the two LinearLayouts, the other 30 fields are
     * TextViews.
     */
    public final ImageView deleteKey;

    public final TextView letterE;

    /**
     * Eighth lookup, under IdResources.emoji, cast to ImageView.
     */
    public final ImageView emojiKey;

    public final TextView letterF;

    public final TextView letterG;

    public final TextView letterH;

    public final TextView letterI;

    public final TextView letterJ;

    /**
     * Fourteenth lookup; the root is cast to LinearLayout right after it succeeds.
     */
    public final TextView letterK;

    /**
     * Fifteenth lookup and the first made after the root cast, so a failure from here on leaves
     * bind through the labelled break.
     */
    public final TextView letterL;

    public final TextView letterM;

    /**
     * Seventeenth lookup, under IdResources.mic, cast to ImageView.
     */
    public final ImageView micKey;

    public final TextView letterN;

    /**
     * Nineteenth lookup, under IdResources.next, cast to ImageView.
     */
    public final ImageView nextKey;

    public final TextView letterO;

    public final TextView letterP;

    public final TextView letterQ;

    public final TextView letterR;

    public final TextView letterS;

    /**
     * Looked up under IdResources.seting as the 25th lookup, cast to ImageView.
     */
    public final ImageView settingsKey;

    /**
     * Twenty-sixth lookup, under IdResources.shift, cast to ImageView.
     */
    public final ImageView shiftKey;

    /**
     * A TextView found under IdResources.space, the 27th lookup.
     */
    public final TextView spaceKey;

    /**
     * A TextView found under IdResources.switchLng, the 28th lookup.
     */
    public final TextView switchLanguageKey;

    /**
     * An ImageView found under IdResources.sym, the 29th lookup.
     */
    public final ImageView symbolKey;

    public final TextView letterT;

    /**
     * A TextView found under IdResources.text, the 31st lookup, separate from spaceKey.
     */
    public final TextView textKey;

    /**
     * Thirty-second lookup and the last ImageView in the chain.
     */
    public final ImageView themeKey;

    /**
     * A LinearLayout found beneath the root and separate from rootLayout; the 33rd lookup, cast to
     * LinearLayout.
     */
    public final LinearLayout topView;

    public final TextView letterU;

    public final TextView letterV;

    public final TextView letterW;

    public final TextView letterX;

    public final TextView letterY;

    /**
     * The 39th and last lookup; only when it is non-null does bind build a binding.
     */
    public final TextView letterZ;

    public KeyboardBinding(@NonNull LinearLayout rootLayout, @NonNull TextView letterA,
                            @NonNull TextView letterB, @NonNull TextView letterC,
                            @NonNull TextView commaKey, @NonNull TextView letterD,
                            @NonNull ImageView deleteKey, @NonNull TextView letterE,
                            @NonNull ImageView emojiKey, @NonNull TextView letterF,
                            @NonNull TextView letterG, @NonNull TextView letterH,
                            @NonNull TextView letterI, @NonNull TextView letterJ,
                            @NonNull TextView letterK, @NonNull TextView letterL,
                            @NonNull TextView letterM, @NonNull ImageView micKey,
                            @NonNull TextView letterN, @NonNull ImageView nextKey,
                            @NonNull TextView letterO, @NonNull TextView letterP,
                            @NonNull TextView letterQ, @NonNull TextView letterR,
                            @NonNull TextView letterS, @NonNull ImageView settingsKey,
                            @NonNull ImageView shiftKey, @NonNull TextView spaceKey,
                            @NonNull TextView switchLanguageKey, @NonNull ImageView symbolKey,
                            @NonNull TextView letterT, @NonNull TextView textKey,
                            @NonNull ImageView themeKey, @NonNull LinearLayout topView,
                            @NonNull TextView letterU, @NonNull TextView letterV,
                            @NonNull TextView letterW, @NonNull TextView letterX,
                            @NonNull TextView letterY, @NonNull TextView letterZ) {
        this.rootLayout = rootLayout;
        this.letterA = letterA;
        this.letterB = letterB;
        this.letterC = letterC;
        this.commaKey = commaKey;
        this.letterD = letterD;
        this.deleteKey = deleteKey;
        this.letterE = letterE;
        this.emojiKey = emojiKey;
        this.letterF = letterF;
        this.letterG = letterG;
        this.letterH = letterH;
        this.letterI = letterI;
        this.letterJ = letterJ;
        this.letterK = letterK;
        this.letterL = letterL;
        this.letterM = letterM;
        this.micKey = micKey;
        this.letterN = letterN;
        this.nextKey = nextKey;
        this.letterO = letterO;
        this.letterP = letterP;
        this.letterQ = letterQ;
        this.letterR = letterR;
        this.letterS = letterS;
        this.settingsKey = settingsKey;
        this.shiftKey = shiftKey;
        this.spaceKey = spaceKey;
        this.switchLanguageKey = switchLanguageKey;
        this.symbolKey = symbolKey;
        this.letterT = letterT;
        this.textKey = textKey;
        this.themeKey = themeKey;
        this.topView = topView;
        this.letterU = letterU;
        this.letterV = letterV;
        this.letterW = letterW;
        this.letterX = letterX;
        this.letterY = letterY;
        this.letterZ = letterZ;
    }

    /**
     * Needs rootView to be a LinearLayout whose descendants carry all 39 IDs with matching view
     * types. findChildViewById searches only beneath rootView, so the root's own ID is never
     * matched, and it returns null when no descendant has the ID. Each call builds a new binding;
     * nothing is cached.
     */
    public static KeyboardBinding bind(@NonNull View rootView) {
        // Declared outside the labelled block so the throw after it can still read the last ID
        // tried.
        int id;
        // Every failed null check leaves this block, either by falling past the closing braces or
        // through the break, and lands on the throw; only a full run of 39 hits returns from
        // inside.
        missingId: {
            // id is reassigned before each lookup, so when a check fails it holds the ID that was
            // just searched for.
            id = IdResources.a;
            TextView letterA = (TextView) ViewBindings.findChildViewById(rootView, id);
            // Each check nests the next lookup, so a missing view stops the chain and the lookups
            // after it are never made.
            if (letterA != null) {
                id = IdResources.b;
                TextView letterB = (TextView) ViewBindings.findChildViewById(rootView, id);
                if (letterB != null) {
                    id = IdResources.c;
                    TextView letterC = (TextView) ViewBindings.findChildViewById(rootView, id);
                    if (letterC != null) {
                        id = IdResources.cST;
                        TextView commaKey = (TextView) ViewBindings.findChildViewById(rootView, id);
                        if (commaKey != null) {
                            id = IdResources.d;
                            TextView letterD = (TextView) ViewBindings.findChildViewById(rootView, id);
                            if (letterD != null) {
                                id = IdResources.delete;
                                ImageView deleteKey = (ImageView) ViewBindings.findChildViewById(rootView, id);
                                if (deleteKey != null) {
                                    id = IdResources.e;
                                    TextView letterE = (TextView) ViewBindings.findChildViewById(rootView, id);
                                    if (letterE != null) {
                                        id = IdResources.emoji;
                                        ImageView emojiKey = (ImageView) ViewBindings.findChildViewById(rootView, id);
                                        if (emojiKey != null) {
                                            id = IdResources.f;
                                            TextView letterF = (TextView) ViewBindings.findChildViewById(rootView, id);
                                            if (letterF != null) {
                                                id = IdResources.g;
                                                TextView letterG = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                if (letterG != null) {
                                                    id = IdResources.h;
                                                    TextView letterH = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                    if (letterH != null) {
                                                        id = IdResources.i;
                                                        TextView letterI = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                        if (letterI != null) {
                                                            id = IdResources.j;
                                                            TextView letterJ = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                            if (letterJ != null) {
                                                                id = IdResources.k;
                                                                TextView letterK = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                if (letterK != null) {
                                                                    // The root is cast here, after letterK and before
                                                                    // letterL. If the root is not a LinearLayout,
                                                                    // ClassCastException is thrown here once the first
                                                                    // 14 lookups succeed, even if letterL or a later
                                                                    // view is also missing; a miss among the first 14
                                                                    // still gives the NullPointerException.
                                                                    LinearLayout rootLayout = (LinearLayout) rootView;
                                                                    id = IdResources.l;
                                                                    TextView letterL = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                    if (letterL != null) {
                                                                        id = IdResources.m;
                                                                        TextView letterM = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                        if (letterM != null) {
                                                                            id = IdResources.mic;
                                                                            ImageView micKey = (ImageView) ViewBindings.findChildViewById(rootView, id);
                                                                            if (micKey != null) {
                                                                                id = IdResources.n;
                                                                                TextView letterN = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                                if (letterN != null) {
                                                                                    id = IdResources.next;
                                                                                    ImageView nextKey = (ImageView) ViewBindings.findChildViewById(rootView, id);
                                                                                    if (nextKey != null) {
                                                                                        id = IdResources.o;
                                                                                        TextView letterO = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                                        if (letterO != null) {
                                                                                            id = IdResources.p;
                                                                                            TextView letterP = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                                            if (letterP != null) {
                                                                                                id = IdResources.q;
                                                                                                TextView letterQ = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                                                if (letterQ != null) {
                                                                                                    id = IdResources.r;
                                                                                                    TextView letterR = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                                                    if (letterR != null) {
                                                                                                        id = IdResources.s;
                                                                                                        TextView letterS = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                                                        if (letterS != null) {
                                                                                                            id = IdResources.seting;
                                                                                                            ImageView settingsKey = (ImageView) ViewBindings.findChildViewById(rootView, id);
                                                                                                            if (settingsKey != null) {
                                                                                                                id = IdResources.shift;
                                                                                                                ImageView shiftKey = (ImageView) ViewBindings.findChildViewById(rootView, id);
                                                                                                                if (shiftKey != null) {
                                                                                                                    id = IdResources.space;
                                                                                                                    TextView spaceKey = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                                                                    if (spaceKey != null) {
                                                                                                                        id = IdResources.switchLng;
                                                                                                                        TextView switchLanguageKey = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                                                                        if (switchLanguageKey != null) {
                                                                                                                            id = IdResources.sym;
                                                                                                                            ImageView symbolKey = (ImageView) ViewBindings.findChildViewById(rootView, id);
                                                                                                                            if (symbolKey != null) {
                                                                                                                                id = IdResources.t;
                                                                                                                                TextView letterT = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                                                                                if (letterT != null) {
                                                                                                                                    id = IdResources.text;
                                                                                                                                    TextView textKey = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                                                                                    if (textKey != null) {
                                                                                                                                        id = IdResources.theme;
                                                                                                                                        ImageView themeKey = (ImageView) ViewBindings.findChildViewById(rootView, id);
                                                                                                                                        if (themeKey != null) {
                                                                                                                                            id = IdResources.top_view;
                                                                                                                                            // A view of another type under this ID makes the
                                                                                                                                            // cast throw ClassCastException rather than reach
                                                                                                                                            // the null check.
                                                                                                                                            LinearLayout topView = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                                                                                                                                            if (topView != null) {
                                                                                                                                                id = IdResources.u;
                                                                                                                                                TextView letterU = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                if (letterU != null) {
                                                                                                                                                    id = IdResources.v;
                                                                                                                                                    TextView letterV = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                    if (letterV != null) {
                                                                                                                                                        id = IdResources.w;
                                                                                                                                                        TextView letterW = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                        if (letterW != null) {
                                                                                                                                                            id = IdResources.x;
                                                                                                                                                            TextView letterX = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                            if (letterX != null) {
                                                                                                                                                                id = IdResources.y;
                                                                                                                                                                TextView letterY = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                if (letterY != null) {
                                                                                                                                                                    id = IdResources.z;
                                                                                                                                                                    TextView letterZ = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                    if (letterZ != null) {
                                                                                                                                                                        // The arguments must follow the constructor's
                                                                                                                                                                        // parameter order. Thirty of them are TextViews, so
                                                                                                                                                                        // swapping two of those still compiles and binds the
                                                                                                                                                                        // wrong view to a field.
                                                                                                                                                                        return new KeyboardBinding(rootLayout, letterA, letterB, letterC, commaKey, letterD, deleteKey, letterE, emojiKey, letterF, letterG, letterH, letterI, letterJ, letterK, letterL, letterM,micKey, letterN, nextKey, letterO, letterP, letterQ, letterR, letterS, settingsKey, shiftKey, spaceKey, switchLanguageKey, symbolKey, letterT, textKey, themeKey, topView, letterU, letterV, letterW, letterX, letterY, letterZ);
                                                                                                                                                                    }
                                                                                                                                                                }
                                                                                                                                                            }
                                                                                                                                                        }
                                                                                                                                                    }
                                                                                                                                                }
                                                                                                                                            }
                                                                                                                                        }
                                                                                                                                    }
                                                                                                                                }
                                                                                                                            }
                                                                                                                        }
                                                                                                                    }
                                                                                                                }
                                                                                                            }
                                                                                                        }
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                    // Sits in the letterK block after the rest of the
                                                                    // chain, so it is reached only when a lookup from
                                                                    // letterL onward fails; earlier misses reach the
                                                                    // throw by falling out of their blocks, with the
                                                                    // same effect.
                                                                    break missingId;
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Worked case: if the first seven lookups succeed and the one under IdResources.emoji
        // returns null, id still holds that ID, so the message carries its resource name and the
        // 31 later lookups never ran.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView
                .getResources()
                .getResourceName(id)));
    }

    /** The enter key of the mock-up (text label), looked up under IdResources.enter. */
    public TextView getEnterKey() {
        // Unlike the lookups in bind, findViewById also matches rootLayout itself, returns null
        // when no view has the ID, and repeats the tree search on every call. The generic result
        // is cast to TextView here, so a view of another type under this ID throws
        // ClassCastException.
        return rootLayout.findViewById(IdResources.enter);
    }
}
