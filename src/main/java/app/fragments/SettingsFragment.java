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
     * Holds the inflated views. It is null before onCreateView and after onDestroyView, and every
     * handler below reads it, so handlers must only run while the view exists.
     */
    public FragmentSettingBinding binding;
    public final Lazy preferencesLazy = LazyKt.lazy(LazyThreadSafetyMode.NONE, new TranslatorInitializer(this, new OwnerProvider(this, 1), 1));
    public static final int INITIAL_VALUE = 0;

    /**
     * Every preference write in this class goes through this accessor, which casts the value held
     * by preferencesLazy.
     */
    public final SettingsViewModel getPreferences(){
        return (SettingsViewModel) this.preferencesLazy.getValue();
    }


    /**
     * Stores a switch's new state. Keys are stored exactly as spelled, including
     * "prefAutoComplate", so renaming one writes under a different key and leaves the old value
     * behind. When this runs, the switch's isChecked already equals z.
     */
    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        int id = compoundButton.getId();
        // While prediction is off, turning autocompletion on is refused. The switch is forced
        // back off, a toast gives the reason, and nothing is stored.
        if (id == IdResources.autocompletionCheckbox) {
            FragmentSettingBinding binding = this.binding;
            Intrinsics.checkNotNull(binding);
            if (z && !binding.predictionCheckbox.isChecked()) {
                FragmentSettingBinding binding2 = this.binding;
                Intrinsics.checkNotNull(binding2);
                // setChecked(false) changes nothing when the switch is already off, so only an
                // attempt to turn it on alters its state here.
                binding2.autocompletionCheckbox.setChecked(false);
                String string = getString(StringIds.prediction_error);
                ToastUtils.showToast(this, string);
                return;
            }
            // This is reached only with prediction on, so either true or false may be stored.
            getPreferences().putBoolean("prefAutoComplate", z);
        } else if (id == IdResources.keyPreviewCheckbox) {
            // Key preview and prediction changes also set "userChangeSetting". Sound, vibrate and
            // autocompletion changes do not.
            getPreferences().putBoolean("userChangeSetting", true);
            getPreferences().putBoolean("prefKeyPreview", z);
        } else if (id == IdResources.predictionCheckbox) {
            getPreferences().putBoolean("userChangeSetting", true);
            FragmentSettingBinding binding3 = this.binding;
            Intrinsics.checkNotNull(binding3);
            // With autocompletion already off, only the prediction value changes.
            if (!binding3.autocompletionCheckbox.isChecked()) {
                getPreferences().putBoolean("prefPrediction", z);
                return;
            }
            // Autocompletion was on, so any prediction change turns it off, both on screen and in
            // storage.
            getPreferences().putBoolean("prefPrediction", z);
            FragmentSettingBinding binding4 = this.binding;
            Intrinsics.checkNotNull(binding4);
            binding4.autocompletionCheckbox.setChecked(false);
            getPreferences().putBoolean("prefAutoComplate", false);
        } else if (id == IdResources.soundCheckbox) {
            getPreferences().putBoolean("prefSound", z);
        } else if (id == IdResources.vibrateCheckbox) {
            getPreferences().putBoolean("prefVibrate", z);
        }
    }


    /**
     * Row taps. Each row flips its switch with setChecked instead of writing preferences.
     * setChecked notifies the switch's OnCheckedChangeListener when the state changes, so a row
     * tap and a direct switch tap are stored the same way.
     */
    @Override
    public final void onClick(View view) {
        int id = view.getId();
        // The autocompletion row toggles only while prediction is on. Otherwise it shows a toast
        // and leaves the switch unchanged. It uses a different message string from the check
        // handler.
        if (id == IdResources.autocompletionLayout) {
            FragmentSettingBinding binding = this.binding;
            Intrinsics.checkNotNull(binding);
            if (binding.predictionCheckbox.isChecked()) {
                FragmentSettingBinding binding2 = this.binding;
                Intrinsics.checkNotNull(binding2);
                MaterialSwitch materialSwitch = binding2.autocompletionCheckbox;
                materialSwitch.setChecked(!materialSwitch.isChecked());
                return;
            }
            String string = getString(StringIds.autocompletiondigierror);
            ToastUtils.showToast(this, string);
        } else if (id == IdResources.keyPreviewLayout) {
            // Marks "userChangeSetting" here as well as in onCheckedChanged. The prediction row
            // does the same.
            getPreferences().putBoolean("userChangeSetting", true);
            FragmentSettingBinding binding3 = this.binding;
            Intrinsics.checkNotNull(binding3);
            MaterialSwitch materialSwitch2 = binding3.keyPreviewCheckbox;
            materialSwitch2.setChecked(!materialSwitch2.isChecked());
        } else if (id == IdResources.predictionLayout) {
            getPreferences().putBoolean("userChangeSetting", true);
            FragmentSettingBinding binding4 = this.binding;
            Intrinsics.checkNotNull(binding4);
            // With autocompletion off, only prediction flips.
            if (!binding4.autocompletionCheckbox.isChecked()) {
                FragmentSettingBinding binding5 = this.binding;
                Intrinsics.checkNotNull(binding5);
                MaterialSwitch materialSwitch3 = binding5.predictionCheckbox;
                materialSwitch3.setChecked(!materialSwitch3.isChecked());
                return;
            }
            // With autocompletion on, prediction flips and autocompletion goes off.
            FragmentSettingBinding binding6 = this.binding;
            Intrinsics.checkNotNull(binding6);
            MaterialSwitch materialSwitch4 = binding6.predictionCheckbox;
            materialSwitch4.setChecked(!materialSwitch4.isChecked());
            FragmentSettingBinding binding7 = this.binding;
            Intrinsics.checkNotNull(binding7);
            MaterialSwitch materialSwitch5 = binding7.autocompletionCheckbox;
            materialSwitch5.setChecked(false);
        } else if (id == IdResources.soundLayout) {
            FragmentSettingBinding binding8 = this.binding;
            Intrinsics.checkNotNull(binding8);
            MaterialSwitch materialSwitch6 = binding8.soundCheckbox;
            materialSwitch6.setChecked(!materialSwitch6.isChecked());
        } else if (id == IdResources.vibrateLayout) {
            FragmentSettingBinding binding9 = this.binding;
            Intrinsics.checkNotNull(binding9);
            MaterialSwitch materialSwitch7 = binding9.vibrateCheckbox;
            materialSwitch7.setChecked(!materialSwitch7.isChecked());
        }
    }


    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        String resourceName;
        // attachToRoot is false because the fragment manager attaches the returned view itself.
        View inflate = layoutInflater.inflate(LayoutIds.fragment_setting, viewGroup, false);
        // Each id below is checked in turn, including text views and icons that the binding never
        // keeps. `i` holds the id just tried. When a result is null, control drops out of the
        // nesting and the exception names that id. Removing any of these ids from the layout makes
        // view creation fail.
        int i = IdResources.autocompletion;
        if (((MaterialTextView) ViewBindings.findChildViewById(inflate, i)) != null) {
            i = IdResources.autocompletionCheckbox;
            MaterialSwitch materialSwitch = (MaterialSwitch) ViewBindings.findChildViewById(inflate, i);
            if (materialSwitch != null) {
                i = IdResources.autocompletion_dis;
                if (((MaterialTextView) ViewBindings.findChildViewById(inflate, i)) != null) {
                    i = IdResources.autocompletion_icon;
                    if (((ImageView) ViewBindings.findChildViewById(inflate, i)) != null) {
                        i = IdResources.autocompletionLayout;
                        ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(inflate, i);
                        if (constraintLayout != null) {
                            i = IdResources.disable_icon;
                            if (((ImageView) ViewBindings.findChildViewById(inflate, i)) != null) {
                                i = IdResources.disable_icon_text;
                                if (((MaterialTextView) ViewBindings.findChildViewById(inflate, i)) != null) {
                                    i = IdResources.disableKeybaord;
                                    ConstraintLayout constraintLayout2 = (ConstraintLayout) ViewBindings.findChildViewById(inflate, i);
                                    if (constraintLayout2 != null) {
                                        i = IdResources.favouriteLayout;
                                        ConstraintLayout constraintLayout3 = (ConstraintLayout) ViewBindings.findChildViewById(inflate, i);
                                        if (constraintLayout3 != null) {
                                            i = IdResources.favouriteLayout_icon;
                                            if (((ImageView) ViewBindings.findChildViewById(inflate, i)) != null) {
                                                i = IdResources.favouriteLayout_text;
                                                if (((MaterialTextView) ViewBindings.findChildViewById(inflate, i)) != null) {
                                                    i = IdResources.feedBackLayout;
                                                    ConstraintLayout constraintLayout4 = (ConstraintLayout) ViewBindings.findChildViewById(inflate, i);
                                                    if (constraintLayout4 != null) {
                                                        i = IdResources.feedBackLayout_icon;
                                                        if (((ImageView) ViewBindings.findChildViewById(inflate, i)) != null) {
                                                            i = IdResources.feedBackLayout_text;
                                                            if (((MaterialTextView) ViewBindings.findChildViewById(inflate, i)) != null) {
                                                                i = IdResources.historyLayout;
                                                                ConstraintLayout constraintLayout5 = (ConstraintLayout) ViewBindings.findChildViewById(inflate, i);
                                                                if (constraintLayout5 != null) {
                                                                    i = IdResources.historyLayout_icon;
                                                                    if (((ImageView) ViewBindings.findChildViewById(inflate, i)) != null) {
                                                                        i = IdResources.historyLayout_text;
                                                                        if (((MaterialTextView) ViewBindings.findChildViewById(inflate, i)) != null) {
                                                                            i = IdResources.key_preview;
                                                                            if (((MaterialTextView) ViewBindings.findChildViewById(inflate, i)) != null) {
                                                                                i = IdResources.keyPreviewCheckbox;
                                                                                MaterialSwitch materialSwitch2 = (MaterialSwitch) ViewBindings.findChildViewById(inflate, i);
                                                                                if (materialSwitch2 != null) {
                                                                                    i = IdResources.key_preview_dis;
                                                                                    if (((MaterialTextView) ViewBindings.findChildViewById(inflate, i)) != null) {
                                                                                        i = IdResources.key_preview_icon;
                                                                                        if (((ImageView) ViewBindings.findChildViewById(inflate, i)) != null) {
                                                                                            i = IdResources.keyPreviewLayout;
                                                                                            ConstraintLayout constraintLayout6 = (ConstraintLayout) ViewBindings.findChildViewById(inflate, i);
                                                                                            if (constraintLayout6 != null) {
                                                                                                i = IdResources.keyboard_setting;
                                                                                                if (((ConstraintLayout) ViewBindings.findChildViewById(inflate, i)) != null) {
                                                                                                    i = IdResources.mainsound_text;
                                                                                                    if (((MaterialTextView) ViewBindings.findChildViewById(inflate, i)) != null) {
                                                                                                        i = IdResources.mainsound_text_dis;
                                                                                                        if (((MaterialTextView) ViewBindings.findChildViewById(inflate, i)) != null) {
                                                                                                            i = IdResources.more_setting;
                                                                                                            if (((ConstraintLayout) ViewBindings.findChildViewById(inflate, i)) != null) {
                                                                                                                i = IdResources.nativeAdContainerTop;
                                                                                                                MaterialCardView materialCardView = (MaterialCardView) ViewBindings.findChildViewById(inflate, i);
                                                                                                                if (materialCardView != null) {
                                                                                                                    i = IdResources.predictionCheckbox;
                                                                                                                    MaterialSwitch materialSwitch3 = (MaterialSwitch) ViewBindings.findChildViewById(inflate, i);
                                                                                                                    if (materialSwitch3 != null) {
                                                                                                                        i = IdResources.prediction_icon;
                                                                                                                        if (((ImageView) ViewBindings.findChildViewById(inflate, i)) != null) {
                                                                                                                            i = IdResources.predictionLayout;
                                                                                                                            ConstraintLayout constraintLayout7 = (ConstraintLayout) ViewBindings.findChildViewById(inflate, i);
                                                                                                                            if (constraintLayout7 != null) {
                                                                                                                                i = IdResources.prediction_text;
                                                                                                                                if (((MaterialTextView) ViewBindings.findChildViewById(inflate, i)) != null) {
                                                                                                                                    i = IdResources.prediction_text_dis;
                                                                                                                                    if (((MaterialTextView) ViewBindings.findChildViewById(inflate, i)) != null) {
                                                                                                                                        i = IdResources.privacyPolicyLayout;
                                                                                                                                        ConstraintLayout constraintLayout8 = (ConstraintLayout) ViewBindings.findChildViewById(inflate, i);
                                                                                                                                        if (constraintLayout8 != null) {
                                                                                                                                            i = IdResources.privacyPolicyLayout_icon;
                                                                                                                                            if (((ImageView) ViewBindings.findChildViewById(inflate, i)) != null) {
                                                                                                                                                i = IdResources.privacyPolicyLayout_text;
                                                                                                                                                if (((MaterialTextView) ViewBindings.findChildViewById(inflate, i)) != null) {
                                                                                                                                                    i = IdResources.rateusLayout;
                                                                                                                                                    ConstraintLayout constraintLayout9 = (ConstraintLayout) ViewBindings.findChildViewById(inflate, i);
                                                                                                                                                    if (constraintLayout9 != null) {
                                                                                                                                                        i = IdResources.rateusLayout_icon;
                                                                                                                                                        if (((ImageView) ViewBindings.findChildViewById(inflate, i)) != null) {
                                                                                                                                                            i = IdResources.rateusLayout_text;
                                                                                                                                                            if (((MaterialTextView) ViewBindings.findChildViewById(inflate, i)) != null) {
                                                                                                                                                                i = IdResources.settingTv;
                                                                                                                                                                if (((MaterialTextView) ViewBindings.findChildViewById(inflate, i)) != null) {
                                                                                                                                                                    i = IdResources.shareLayout;
                                                                                                                                                                    ConstraintLayout constraintLayout10 = (ConstraintLayout) ViewBindings.findChildViewById(inflate, i);
                                                                                                                                                                    if (constraintLayout10 != null) {
                                                                                                                                                                        i = IdResources.shareLayout_icon;
                                                                                                                                                                        if (((ImageView) ViewBindings.findChildViewById(inflate, i)) != null) {
                                                                                                                                                                            i = IdResources.shareLayout_text;
                                                                                                                                                                            if (((MaterialTextView) ViewBindings.findChildViewById(inflate, i)) != null) {
                                                                                                                                                                                i = IdResources.soundCheckbox;
                                                                                                                                                                                MaterialSwitch materialSwitch4 = (MaterialSwitch) ViewBindings.findChildViewById(inflate, i);
                                                                                                                                                                                if (materialSwitch4 != null) {
                                                                                                                                                                                    i = IdResources.soundLayout;
                                                                                                                                                                                    ConstraintLayout constraintLayout11 = (ConstraintLayout) ViewBindings.findChildViewById(inflate, i);
                                                                                                                                                                                    if (constraintLayout11 != null) {
                                                                                                                                                                                        i = IdResources.sound_onKey_icon;
                                                                                                                                                                                        if (((ImageView) ViewBindings.findChildViewById(inflate, i)) != null) {
                                                                                                                                                                                            i = IdResources.translation_setting;
                                                                                                                                                                                            if (((ConstraintLayout) ViewBindings.findChildViewById(inflate, i)) != null) {
                                                                                                                                                                                                i = IdResources.vibrateCheckbox;
                                                                                                                                                                                                MaterialSwitch materialSwitch5 = (MaterialSwitch) ViewBindings.findChildViewById(inflate, i);
                                                                                                                                                                                                if (materialSwitch5 != null) {
                                                                                                                                                                                                    i = IdResources.vibrate_icon;
                                                                                                                                                                                                    if (((ImageView) ViewBindings.findChildViewById(inflate, i)) != null) {
                                                                                                                                                                                                        i = IdResources.vibrateLayout;
                                                                                                                                                                                                        ConstraintLayout constraintLayout12 = (ConstraintLayout) ViewBindings.findChildViewById(inflate, i);
                                                                                                                                                                                                        if (constraintLayout12 != null) {
                                                                                                                                                                                                            i = IdResources.vibrate_text;
                                                                                                                                                                                                            if (((MaterialTextView) ViewBindings.findChildViewById(inflate, i)) != null) {
                                                                                                                                                                                                                i = IdResources.vibrate_text_dis;
                                                                                                                                                                                                                if (((MaterialTextView) ViewBindings.findChildViewById(inflate, i)) != null) {
                                                                                                                                                                                                                    // The layout's root must be a ScrollView, or this
                                                                                                                                                                                                                    // cast throws ClassCastException.
                                                                                                                                                                                                                    ScrollView scrollView = (ScrollView) inflate;
                                                                                                                                                                                                                    // Arguments are positional and must follow the
                                                                                                                                                                                                                    // binding constructor's order. Many share the type
                                                                                                                                                                                                                    // ConstraintLayout or MaterialSwitch, so a swap
                                                                                                                                                                                                                    // still compiles but wires the wrong view.
                                                                                                                                                                                                                    this.binding = new FragmentSettingBinding(scrollView, materialSwitch, constraintLayout, constraintLayout2, constraintLayout3, constraintLayout4, constraintLayout5, materialSwitch2, constraintLayout6, materialCardView, materialSwitch3, constraintLayout7, constraintLayout8, constraintLayout9, constraintLayout10, materialSwitch4, constraintLayout11, materialSwitch5, constraintLayout12);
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
        // This is reached only when a check came back null. getResourceName turns that id into its
        // resource name for the message.
        resourceName = inflate.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Drops the views so the fragment stops holding them once its view is destroyed. Any handler
     * called after this reaches a null binding.
     */
    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        this.binding = null;
    }

    @Override
    public final void onPause() {
        super.onPause();
    }

    @Override
    public final void onResume() {
        super.onResume();
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        UiUtils.withActivity(this, new ViewCreatedCallback(this, 3));
    }

}
