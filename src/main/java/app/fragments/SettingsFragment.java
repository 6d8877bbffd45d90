/*
 * Builds the keyboard settings screen from the fragment_setting layout, checks that every required
 * child view exists, and keeps the switches and rows in a binding that lives from onCreateView
 * until onDestroyView. A tap on a row goes to onClick, which only flips the matching switch (and
 * may record userChangeSetting). When this fragment is that switch's check listener, the flip
 * reaches onCheckedChanged, which writes the boolean through the lazily created view model. Both
 * handlers read the live state of the prediction and autocompletion switches, so they rely on
 * binding being non-null. They must therefore run only while the view exists.
 */
package app.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.ScrollView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.viewbinding.ViewBindings;
import helpers.UiUtils;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.materialswitch.MaterialSwitch;
import com.google.android.material.textview.MaterialTextView;

import app.binding.FragmentSettingBinding;
import app.resources2.IdResources;
import app.resources2.LayoutIds;
import app.resources2.StringIds;
import helpers.ToastUtils;
import viewmodel.SettingsViewModel;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.internal.Intrinsics;

/**
 * Settings screen whose switches write keyboard options into SettingsViewModel. Rows and
 * switches share this fragment as click and check listener, and each handler tells the source
 * apart by view id. The one rule that links two options is that autocompletion may only be on
 * while prediction is on.
 */
public final class SettingsFragment extends Fragment implements View.OnClickListener, CompoundButton.OnCheckedChangeListener {
    /**
     * Assigned at the end of a successful onCreateView and set back to null in onDestroyView.
     * Every handler reads it through Intrinsics.checkNotNull, so an event arriving while no view
     * exists throws NullPointerException instead of acting on stale views.
     */
    public FragmentSettingBinding binding;
    /**
     * Nothing is created until the first getValue call, and that instance is then reused for the
     * fragment's life. LazyThreadSafetyMode.NONE takes no lock, so the first access must not race
     * across threads. The handlers here only run from view callbacks.
     */
    public final Lazy viewModelLazy = LazyKt.lazy(LazyThreadSafetyMode.NONE, new ViewModelInitializer(this, new OwnerProvider(this, 1), 1));

    /**
     * Every preference write in this class goes through this accessor, which casts the value held
     * by viewModelLazy.
     */
    public final SettingsViewModel getViewModel(){
        // The cast is checked only at run time. If the initializer produced anything other than a
        // SettingsViewModel, each preference write below would fail here with ClassCastException.
        return (SettingsViewModel) this.viewModelLazy.getValue();
    }


    /**
     * Stores a switch's new state. Keys are stored exactly as spelled, including
     * "prefAutoComplate", so renaming one writes under a different key and leaves the old value
     * behind. When this runs, the switch's state already equals isChecked.
     */
    @Override
    public final void onCheckedChanged(CompoundButton button, boolean isChecked) {
        // Dispatch is by view id, so one method serves all five switches. A button whose id
        // matches none of the branches is ignored and nothing is written.
        int id = button.getId();
        // While prediction is off, turning autocompletion on is refused. The switch is forced
        // back off, a toast gives the reason, and nothing is stored.
        if (id == IdResources.autocompletionCheckbox) {
            FragmentSettingBinding binding = this.binding;
            // Throws if a check event arrives after onDestroyView has cleared binding.
            Intrinsics.checkNotNull(binding);
            // Turning autocompletion off is always allowed. Only the off-to-on change is tested
            // against prediction. Example: prediction off and the user turns autocompletion on
            // gives isChecked true and prediction false, so the refusal path runs.
            if (isChecked && !binding.predictionCheckbox.isChecked()) {
                FragmentSettingBinding binding2 = this.binding;
                Intrinsics.checkNotNull(binding2);
                // The switch has just become checked, so setting it false is a real change. When
                // this fragment is its check listener, that re-enters this method with isChecked
                // false. The nested call passes the guard and stores false under prefAutoComplate.
                binding2.autocompletionCheckbox.setChecked(false);
                String string = getString(StringIds.prediction_error);
                // The toast shows the prediction_error string. The onClick path for the
                // autocompletion row shows a different string, autocompletiondigierror.
                ToastUtils.showToast(this, string);
                return;
            }
            // Reached for any turn-off, and for a turn-on only while the prediction switch is
            // checked.
            getViewModel().putBoolean("prefAutoComplate", isChecked);
        } else if (id == IdResources.keyPreviewCheckbox) {
            // Key preview and prediction mark userChangeSetting before storing their own key.
            // Sound, vibrate and autocompletion changes never write that flag.
            getViewModel().putBoolean("userChangeSetting", true);
            getViewModel().putBoolean("prefKeyPreview", isChecked);
        } else if (id == IdResources.predictionCheckbox) {
            getViewModel().putBoolean("userChangeSetting", true);
            FragmentSettingBinding binding3 = this.binding;
            Intrinsics.checkNotNull(binding3);
            // The autocompletion switch is read after the prediction switch has already changed,
            // so this tests the other option's current state, not an older one.
            if (!binding3.autocompletionCheckbox.isChecked()) {
                // Autocompletion is off, so prediction may move either way with no side effect on
                // the other option.
                getViewModel().putBoolean("prefPrediction", isChecked);
                return;
            }
            // Autocompletion was on, so any prediction change turns it off, both on screen and in
            // storage.
            getViewModel().putBoolean("prefPrediction", isChecked);
            FragmentSettingBinding binding4 = this.binding;
            Intrinsics.checkNotNull(binding4);
            // When this fragment is the listener, this setChecked re-enters the autocompletion
            // branch with isChecked false, which stores false there too. The explicit write below
            // keeps storage right even without that listener.
            binding4.autocompletionCheckbox.setChecked(false);
            // Example: prediction switched off while autocompletion is on ends with prefPrediction
            // false, the autocompletion switch off, and prefAutoComplate false.
            getViewModel().putBoolean("prefAutoComplate", false);
        } else if (id == IdResources.soundCheckbox) {
            // Sound and vibrate are independent. Their stored value simply mirrors the switch,
            // with no cross-check.
            getViewModel().putBoolean("prefSound", isChecked);
        } else if (id == IdResources.vibrateCheckbox) {
            getViewModel().putBoolean("prefVibrate", isChecked);
        }
    }


    /**
     * Handles taps on whole rows. Apart from userChangeSetting, it writes no preference itself. It
     * changes switch state, and the switch's own change event, when routed to onCheckedChanged,
     * does the storing. Views with other ids are ignored.
     */
    @Override
    public final void onClick(View view) {
        int id = view.getId();
        if (id == IdResources.autocompletionLayout) {
            FragmentSettingBinding binding = this.binding;
            Intrinsics.checkNotNull(binding);
            // The autocompletion row toggles only while prediction is on. Otherwise the switch is
            // left as it is and only a toast explains why. Turning autocompletion off through this
            // row therefore also needs prediction on.
            if (binding.predictionCheckbox.isChecked()) {
                FragmentSettingBinding binding2 = this.binding;
                Intrinsics.checkNotNull(binding2);
                MaterialSwitch autocompletionSwitch = binding2.autocompletionCheckbox;
                // Flips the current state. Off becomes on, and on becomes off.
                autocompletionSwitch.setChecked(!autocompletionSwitch.isChecked());
                return;
            }
            String string = getString(StringIds.autocompletiondigierror);
            ToastUtils.showToast(this, string);
        } else if (id == IdResources.keyPreviewLayout) {
            // This flag is written here and again by onCheckedChanged when the flip reaches it.
            // Writing true twice leaves the same result.
            getViewModel().putBoolean("userChangeSetting", true);
            FragmentSettingBinding binding3 = this.binding;
            Intrinsics.checkNotNull(binding3);
            MaterialSwitch keyPreviewSwitch = binding3.keyPreviewCheckbox;
            keyPreviewSwitch.setChecked(!keyPreviewSwitch.isChecked());
        } else if (id == IdResources.predictionLayout) {
            getViewModel().putBoolean("userChangeSetting", true);
            FragmentSettingBinding binding4 = this.binding;
            Intrinsics.checkNotNull(binding4);
            // With autocompletion off, a prediction flip has nothing else to undo.
            if (!binding4.autocompletionCheckbox.isChecked()) {
                FragmentSettingBinding binding5 = this.binding;
                Intrinsics.checkNotNull(binding5);
                MaterialSwitch predictionSwitch = binding5.predictionCheckbox;
                predictionSwitch.setChecked(!predictionSwitch.isChecked());
                return;
            }
            // With autocompletion on, prediction flips and autocompletion goes off.
            FragmentSettingBinding binding6 = this.binding;
            Intrinsics.checkNotNull(binding6);
            MaterialSwitch predictionSwitch = binding6.predictionCheckbox;
            // Prediction is flipped first. When this fragment is the listener, onCheckedChanged
            // for prediction still sees autocompletion on, so it unchecks autocompletion and
            // stores both values. The setChecked(false) that follows then finds the switch already
            // off, so no second change event fires.
            predictionSwitch.setChecked(!predictionSwitch.isChecked());
            FragmentSettingBinding binding7 = this.binding;
            Intrinsics.checkNotNull(binding7);
            MaterialSwitch autocompletionSwitch = binding7.autocompletionCheckbox;
            // Still required when no check listener is attached, so that the two switches never
            // show autocompletion on with prediction changed.
            autocompletionSwitch.setChecked(false);
        } else if (id == IdResources.soundLayout) {
            FragmentSettingBinding binding8 = this.binding;
            Intrinsics.checkNotNull(binding8);
            MaterialSwitch soundSwitch = binding8.soundCheckbox;
            // Sound and vibrate rows just flip their switch. Storage is left to onCheckedChanged.
            soundSwitch.setChecked(!soundSwitch.isChecked());
        } else if (id == IdResources.vibrateLayout) {
            FragmentSettingBinding binding9 = this.binding;
            Intrinsics.checkNotNull(binding9);
            MaterialSwitch vibrateSwitch = binding9.vibrateCheckbox;
            vibrateSwitch.setChecked(!vibrateSwitch.isChecked());
        }
    }


    /**
     * Inflates the layout, then confirms, one id at a time, that each required child exists,
     * returning the root only when all are found. On the first absent id it throws
     * NullPointerException naming that id, so the fragment gets no view and binding stays null.
     */
    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // Used only on the failure path, to turn the failing id into a readable resource name.
        String resourceName;
        // attachToRoot is false. The container only supplies layout parameters, and the fragment
        // framework attaches the returned view itself. Attaching here as well would add the root
        // twice.
        View view = layoutInflater.inflate(LayoutIds.fragment_setting, viewGroup, false);
        // Each id below is checked in turn, including text views and icons that the binding never
        // keeps. `viewId` holds the id just tried. When a result is null, control drops out of the
        // nesting and the exception names that id. Removing any of these ids from the layout makes
        // view creation fail.
        int viewId = IdResources.autocompletion;
        if (((MaterialTextView) ViewBindings.findChildViewById(view, viewId)) != null) {
            viewId = IdResources.autocompletionCheckbox;
            // The first of the views kept for the binding. Each kept view is declared inside its
            // own null check, so it is in scope and known non-null at the innermost constructor
            // call.
            MaterialSwitch autocompletionCheckbox = (MaterialSwitch) ViewBindings.findChildViewById(view, viewId);
            if (autocompletionCheckbox != null) {
                viewId = IdResources.autocompletion_dis;
                if (((MaterialTextView) ViewBindings.findChildViewById(view, viewId)) != null) {
                    viewId = IdResources.autocompletion_icon;
                    if (((ImageView) ViewBindings.findChildViewById(view, viewId)) != null) {
                        viewId = IdResources.autocompletionLayout;
                        // Kept as the autocompletion row, the view whose id onClick tests to
                        // toggle the autocompletion switch.
                        ConstraintLayout autocompletionLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, viewId);
                        if (autocompletionLayout != null) {
                            viewId = IdResources.disable_icon;
                            if (((ImageView) ViewBindings.findChildViewById(view, viewId)) != null) {
                                viewId = IdResources.disable_icon_text;
                                if (((MaterialTextView) ViewBindings.findChildViewById(view, viewId)) != null) {
                                    viewId = IdResources.disableKeybaord;
                                    // The disableKeybaord row, favouriteLayout, feedBackLayout and
                                    // historyLayout are kept for the binding. Their icon and text
                                    // children are only checked for presence.
                                    ConstraintLayout disableKeybaord = (ConstraintLayout) ViewBindings.findChildViewById(view, viewId);
                                    if (disableKeybaord != null) {
                                        viewId = IdResources.favouriteLayout;
                                        ConstraintLayout favouriteLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, viewId);
                                        if (favouriteLayout != null) {
                                            viewId = IdResources.favouriteLayout_icon;
                                            if (((ImageView) ViewBindings.findChildViewById(view, viewId)) != null) {
                                                viewId = IdResources.favouriteLayout_text;
                                                if (((MaterialTextView) ViewBindings.findChildViewById(view, viewId)) != null) {
                                                    viewId = IdResources.feedBackLayout;
                                                    ConstraintLayout feedBackLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, viewId);
                                                    if (feedBackLayout != null) {
                                                        viewId = IdResources.feedBackLayout_icon;
                                                        if (((ImageView) ViewBindings.findChildViewById(view, viewId)) != null) {
                                                            viewId = IdResources.feedBackLayout_text;
                                                            if (((MaterialTextView) ViewBindings.findChildViewById(view, viewId)) != null) {
                                                                viewId = IdResources.historyLayout;
                                                                ConstraintLayout historyLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, viewId);
                                                                if (historyLayout != null) {
                                                                    viewId = IdResources.historyLayout_icon;
                                                                    if (((ImageView) ViewBindings.findChildViewById(view, viewId)) != null) {
                                                                        viewId = IdResources.historyLayout_text;
                                                                        if (((MaterialTextView) ViewBindings.findChildViewById(view, viewId)) != null) {
                                                                            viewId = IdResources.key_preview;
                                                                            if (((MaterialTextView) ViewBindings.findChildViewById(view, viewId)) != null) {
                                                                                viewId = IdResources.keyPreviewCheckbox;
                                                                                // Kept for the binding. Together with
                                                                                // keyPreviewLayout, it is the pair that
                                                                                // onCheckedChanged and onClick handle for key
                                                                                // preview.
                                                                                MaterialSwitch keyPreviewCheckbox = (MaterialSwitch) ViewBindings.findChildViewById(view, viewId);
                                                                                if (keyPreviewCheckbox != null) {
                                                                                    viewId = IdResources.key_preview_dis;
                                                                                    if (((MaterialTextView) ViewBindings.findChildViewById(view, viewId)) != null) {
                                                                                        viewId = IdResources.key_preview_icon;
                                                                                        if (((ImageView) ViewBindings.findChildViewById(view, viewId)) != null) {
                                                                                            viewId = IdResources.keyPreviewLayout;
                                                                                            ConstraintLayout keyPreviewLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, viewId);
                                                                                            if (keyPreviewLayout != null) {
                                                                                                viewId = IdResources.keyboard_setting;
                                                                                                // keyboard_setting, more_setting and
                                                                                                // translation_setting are checked as
                                                                                                // ConstraintLayout but not stored. They still have
                                                                                                // to exist for creation to succeed.
                                                                                                if (((ConstraintLayout) ViewBindings.findChildViewById(view, viewId)) != null) {
                                                                                                    viewId = IdResources.mainsound_text;
                                                                                                    if (((MaterialTextView) ViewBindings.findChildViewById(view, viewId)) != null) {
                                                                                                        viewId = IdResources.mainsound_text_dis;
                                                                                                        if (((MaterialTextView) ViewBindings.findChildViewById(view, viewId)) != null) {
                                                                                                            viewId = IdResources.more_setting;
                                                                                                            if (((ConstraintLayout) ViewBindings.findChildViewById(view, viewId)) != null) {
                                                                                                                viewId = IdResources.nativeAdContainerTop;
                                                                                                                // The only MaterialCardView the binding takes. If
                                                                                                                // the layout declared another view class under this
                                                                                                                // id, the cast would throw ClassCastException
                                                                                                                // instead of reaching the null check.
                                                                                                                MaterialCardView nativeAdContainerTop = (MaterialCardView) ViewBindings.findChildViewById(view, viewId);
                                                                                                                if (nativeAdContainerTop != null) {
                                                                                                                    viewId = IdResources.predictionCheckbox;
                                                                                                                    // The prediction switch, whose state both handlers
                                                                                                                    // read to enforce the
                                                                                                                    // prediction-before-autocompletion rule.
                                                                                                                    MaterialSwitch predictionCheckbox = (MaterialSwitch) ViewBindings.findChildViewById(view, viewId);
                                                                                                                    if (predictionCheckbox != null) {
                                                                                                                        viewId = IdResources.prediction_icon;
                                                                                                                        if (((ImageView) ViewBindings.findChildViewById(view, viewId)) != null) {
                                                                                                                            viewId = IdResources.predictionLayout;
                                                                                                                            ConstraintLayout predictionLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, viewId);
                                                                                                                            if (predictionLayout != null) {
                                                                                                                                viewId = IdResources.prediction_text;
                                                                                                                                if (((MaterialTextView) ViewBindings.findChildViewById(view, viewId)) != null) {
                                                                                                                                    viewId = IdResources.prediction_text_dis;
                                                                                                                                    if (((MaterialTextView) ViewBindings.findChildViewById(view, viewId)) != null) {
                                                                                                                                        viewId = IdResources.privacyPolicyLayout;
                                                                                                                                        // privacyPolicyLayout, rateusLayout and shareLayout
                                                                                                                                        // are kept as ConstraintLayout rows. Their icon and
                                                                                                                                        // text children are verified only.
                                                                                                                                        ConstraintLayout privacyPolicyLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, viewId);
                                                                                                                                        if (privacyPolicyLayout != null) {
                                                                                                                                            viewId = IdResources.privacyPolicyLayout_icon;
                                                                                                                                            if (((ImageView) ViewBindings.findChildViewById(view, viewId)) != null) {
                                                                                                                                                viewId = IdResources.privacyPolicyLayout_text;
                                                                                                                                                if (((MaterialTextView) ViewBindings.findChildViewById(view, viewId)) != null) {
                                                                                                                                                    viewId = IdResources.rateusLayout;
                                                                                                                                                    ConstraintLayout rateusLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, viewId);
                                                                                                                                                    if (rateusLayout != null) {
                                                                                                                                                        viewId = IdResources.rateusLayout_icon;
                                                                                                                                                        if (((ImageView) ViewBindings.findChildViewById(view, viewId)) != null) {
                                                                                                                                                            viewId = IdResources.rateusLayout_text;
                                                                                                                                                            if (((MaterialTextView) ViewBindings.findChildViewById(view, viewId)) != null) {
                                                                                                                                                                viewId = IdResources.settingTv;
                                                                                                                                                                if (((MaterialTextView) ViewBindings.findChildViewById(view, viewId)) != null) {
                                                                                                                                                                    viewId = IdResources.shareLayout;
                                                                                                                                                                    ConstraintLayout shareLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, viewId);
                                                                                                                                                                    if (shareLayout != null) {
                                                                                                                                                                        viewId = IdResources.shareLayout_icon;
                                                                                                                                                                        if (((ImageView) ViewBindings.findChildViewById(view, viewId)) != null) {
                                                                                                                                                                            viewId = IdResources.shareLayout_text;
                                                                                                                                                                            if (((MaterialTextView) ViewBindings.findChildViewById(view, viewId)) != null) {
                                                                                                                                                                                viewId = IdResources.soundCheckbox;
                                                                                                                                                                                // soundCheckbox and soundLayout form the sound
                                                                                                                                                                                // switch-and-row pair. The same pattern follows for
                                                                                                                                                                                // vibrate.
                                                                                                                                                                                MaterialSwitch soundCheckbox = (MaterialSwitch) ViewBindings.findChildViewById(view, viewId);
                                                                                                                                                                                if (soundCheckbox != null) {
                                                                                                                                                                                    viewId = IdResources.soundLayout;
                                                                                                                                                                                    ConstraintLayout soundLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, viewId);
                                                                                                                                                                                    if (soundLayout != null) {
                                                                                                                                                                                        viewId = IdResources.sound_onKey_icon;
                                                                                                                                                                                        if (((ImageView) ViewBindings.findChildViewById(view, viewId)) != null) {
                                                                                                                                                                                            viewId = IdResources.translation_setting;
                                                                                                                                                                                            if (((ConstraintLayout) ViewBindings.findChildViewById(view, viewId)) != null) {
                                                                                                                                                                                                viewId = IdResources.vibrateCheckbox;
                                                                                                                                                                                                MaterialSwitch vibrateCheckbox = (MaterialSwitch) ViewBindings.findChildViewById(view, viewId);
                                                                                                                                                                                                if (vibrateCheckbox != null) {
                                                                                                                                                                                                    viewId = IdResources.vibrate_icon;
                                                                                                                                                                                                    if (((ImageView) ViewBindings.findChildViewById(view, viewId)) != null) {
                                                                                                                                                                                                        viewId = IdResources.vibrateLayout;
                                                                                                                                                                                                        ConstraintLayout vibrateLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, viewId);
                                                                                                                                                                                                        if (vibrateLayout != null) {
                                                                                                                                                                                                            viewId = IdResources.vibrate_text;
                                                                                                                                                                                                            if (((MaterialTextView) ViewBindings.findChildViewById(view, viewId)) != null) {
                                                                                                                                                                                                                viewId = IdResources.vibrate_text_dis;
                                                                                                                                                                                                                if (((MaterialTextView) ViewBindings.findChildViewById(view, viewId)) != null) {
                                                                                                                                                                                                                    // The inflated root itself must be a ScrollView. Any
                                                                                                                                                                                                                    // other root class fails this cast even after every
                                                                                                                                                                                                                    // child check has passed.
                                                                                                                                                                                                                    ScrollView scrollView = (ScrollView) view;
                                                                                                                                                                                                                    // Arguments are positional. Many share the type
                                                                                                                                                                                                                    // ConstraintLayout or MaterialSwitch, so changing
                                                                                                                                                                                                                    // their order still compiles but binds a field to
                                                                                                                                                                                                                    // another view. The order must follow
                                                                                                                                                                                                                    // FragmentSettingBinding's constructor.
                                                                                                                                                                                                                    this.binding = new FragmentSettingBinding(scrollView, autocompletionCheckbox, autocompletionLayout, disableKeybaord, favouriteLayout, feedBackLayout, historyLayout, keyPreviewCheckbox, keyPreviewLayout, nativeAdContainerTop, predictionCheckbox, predictionLayout, privacyPolicyLayout, rateusLayout, shareLayout, soundCheckbox, soundLayout, vibrateCheckbox, vibrateLayout);
                                                                                                                                                                                                                    // From here binding is non-null, so the click and
                                                                                                                                                                                                                    // check handlers can run.
                                                                                                                                                                                                                    return scrollView;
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
        }
        // viewId still holds the id whose lookup returned null, because each branch stores its id
        // before the lookup. getResourceName turns it into the package-qualified resource name.
        resourceName = view.getResources().getResourceName(viewId);
        // Example: if only vibrate_text_dis is absent, every earlier check passes, viewId ends as
        // vibrate_text_dis, and the message names that resource.
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * The fragment can outlive its view. Clearing binding drops the references to the destroyed
     * view tree, and handler calls after this point throw at checkNotNull.
     */
    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        this.binding = null;
    }

    /**
     * Only delegates to the base class. There is no extra pause work.
     */
    @Override
    public final void onPause() {
        super.onPause();
    }

    /**
     * Only delegates to the base class. There is no extra resume work.
     */
    @Override
    public final void onResume() {
        super.onResume();
    }

    /**
     * Runs after onCreateView has returned, so binding is already set when the callback built from
     * this fragment and tag 3 is handed to UiUtils.withActivity.
     */
    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        UiUtils.withActivity(this, new ViewCreatedCallback(this, 3));
    }

}
