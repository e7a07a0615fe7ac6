/*
 * The constructor sorts the asked permissions into undeclared, already held and still to ask. With
 * nothing to ask, or below API 23 where declared permissions come with the install, it reports at
 * once from inside the constructor. Otherwise it adds a view-less RequestFragment, whose onStart
 * asks for toAsk and whose result callback removes it and hands the answers to onResult. finish
 * then calls onGranted or onDenied, followed by onFinished. Because callbacks may run during
 * construction, a subclass's own fields may not be set yet.
 */
package com.quasanex.permission;

import android.app.Activity;
import android.app.Fragment;
import android.app.FragmentManager;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Asks for permissions as soon as it is made, and answers once the user has chosen:
 * onGranted(all) when every one is held; otherwise onDenied(denied for good, denied, not declared
 * in the manifest); in both cases then onFinished(granted now, held before, denied for good,
 * denied, not declared).
 */
public abstract class UsesPermission {
    /**
     * Marks this helper's request, so the fragment ignores results that belong to other requests.
     */
    private static final int REQUEST_CODE = 0x5e5;
    private static final String FRAGMENT_TAG = "UsesPermission";

    private final Activity activity;
    /**
     * The three groups filled by the constructor; each asked permission lands in exactly one of
     * them.
     */
    private final ArrayList<String> heldBefore = new ArrayList<>();
    private final ArrayList<String> invalid = new ArrayList<>();
    private final ArrayList<String> toAsk = new ArrayList<>();

    public UsesPermission(@NonNull Activity activity, @NonNull String[] permissions) {
        this.activity = activity;
        List<String> declared = declaredPermissions(activity);
        for (String permission : permissions) {
            // Checked first: a permission missing from the manifest is never requested, and it
            // makes the outcome onDenied even if all the others are granted.
            if (!declared.contains(permission)) {
                invalid.add(permission);
            } else if (ContextCompat.checkSelfPermission(activity, permission)
                    == PackageManager.PERMISSION_GRANTED) {
                heldBefore.add(permission);
            } else {
                toAsk.add(permission);
            }
        }
        // Below API 23, the permissions still missing are reported as held before, with empty
        // result lists.
        if (toAsk.isEmpty() || Build.VERSION.SDK_INT < 23) {
            heldBefore.addAll(toAsk);
            toAsk.clear();
            finish(new ArrayList<String>(), new ArrayList<String>(), new ArrayList<String>());
        } else {
            RequestFragment fragment = new RequestFragment();
            fragment.owner = this;
            FragmentManager fm = activity.getFragmentManager();
            // commitAllowingStateLoss lets the fragment be added even after the activity has saved
            // its state; the request itself is sent from the fragment's onStart.
            fm.beginTransaction().add(fragment, FRAGMENT_TAG).commitAllowingStateLoss();
        }
    }

    protected void onGranted(@NonNull ArrayList<String> grantedPermissions) {
    }

    protected void onDenied(@NonNull ArrayList<String> rejectFinalPermissions,
                            @NonNull ArrayList<String> rejectPermissions,
                            @NonNull ArrayList<String> invalidPermissions) {
    }

    protected void onFinished(@NonNull ArrayList<String> resolvePermissions,
                              @NonNull ArrayList<String> lowerPermissions,
                              @NonNull ArrayList<String> rejectFinalPermissions,
                              @NonNull ArrayList<String> rejectPermissions,
                              @NonNull ArrayList<String> invalidPermissions) {
    }

    private void onResult(String[] permissions, int[] grantResults) {
        ArrayList<String> resolved = new ArrayList<>();
        ArrayList<String> rejectFinal = new ArrayList<>();
        ArrayList<String> reject = new ArrayList<>();
        // An empty answer means the request was cancelled; every asked permission then counts as
        // denied, but not for good.
        if (permissions.length == 0) {
            reject.addAll(toAsk);
        }
        for (int i = 0; i < permissions.length; i++) {
            // A name without a matching grant result counts as not granted.
            if (i < grantResults.length && grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                resolved.add(permissions[i]);
            } else if (Build.VERSION.SDK_INT >= 23
                    && !activity.shouldShowRequestPermissionRationale(permissions[i])) {
                rejectFinal.add(permissions[i]);
            } else {
                reject.add(permissions[i]);
            }
        }
        finish(resolved, rejectFinal, reject);
    }

    private void finish(ArrayList<String> resolved, ArrayList<String> rejectFinal,
                        ArrayList<String> reject) {
        // onGranted needs no denials and nothing undeclared; for example, 2 held before and 1
        // granted now give onGranted with all 3.
        if (rejectFinal.isEmpty() && reject.isEmpty() && invalid.isEmpty()) {
            ArrayList<String> all = new ArrayList<>(heldBefore);
            all.addAll(resolved);
            onGranted(all);
        } else {
            onDenied(rejectFinal, reject, invalid);
        }
        // Runs after either branch; heldBefore is passed as the lowerPermissions list.
        onFinished(resolved, heldBefore, rejectFinal, reject, invalid);
    }

    private static List<String> declaredPermissions(Activity activity) {
        try {
            PackageInfo info = activity.getPackageManager().getPackageInfo(activity.getPackageName(),
                    PackageManager.GET_PERMISSIONS);
            // requestedPermissions is null when the manifest asks for nothing; the empty list
            // returned then marks every asked permission as undeclared.
            if (info.requestedPermissions != null) {
                return Arrays.asList(info.requestedPermissions);
            }
        } catch (PackageManager.NameNotFoundException e) {
            // no manifest entry: nothing is declared
        }
        return new ArrayList<>();
    }

    /** A view-less fragment that asks and receives the user's answer. */
    public static class RequestFragment extends Fragment {
        /**
         * Set by UsesPermission right after the fragment is created and cleared on the first
         * matching result, so the answer is delivered once; a fragment recreated by the system
         * starts with it null and asks nothing.
         */
        UsesPermission owner;

        @Override
        public void onStart() {
            super.onStart();
            if (owner != null && Build.VERSION.SDK_INT >= 23) {
                requestPermissions(owner.toAsk.toArray(new String[0]), REQUEST_CODE);
            }
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                               @NonNull int[] grantResults) {
            if (requestCode != REQUEST_CODE || owner == null) {
                return;
            }
            // The owner is taken and cleared before anything else, so a second result with this
            // code finds null and is ignored.
            UsesPermission current = owner;
            owner = null;
            getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            current.onResult(permissions, grantResults);
        }
    }
}
