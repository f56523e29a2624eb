/*
 * Holds a static table, filled once when the class loads, that turns a LoadStatus ordinal into a
 * branch number: LOADING 1, COMPLETED 2, SUCCESS 3, FAILURE 4.
 */
package com.lansano.app.android.huijiahealth.ui.settings;

import com.lansano.app.android.entity.LoadStatus;

import kotlin.Metadata;

// Maps LoadStatus ordinals to the branch indices of a when expression.
@Metadata(k = 3, mv = {1, 1, 10}, bv = {1, 0, 2})
public final class SettingsLoadStatusSwitchMap {
    // Sized by the enum's constant count so every ordinal is a valid index; any constant not set
    // below stays 0.
    public static final int[] $SwitchMap$com$lansano$app$android$entity$LoadStatus = new int[LoadStatus.values().length];

    static {
        // Numbers start at 1, so a 0 entry only means an unlisted constant.
        $SwitchMap$com$lansano$app$android$entity$LoadStatus[LoadStatus.LOADING.ordinal()] = 1;
        $SwitchMap$com$lansano$app$android$entity$LoadStatus[LoadStatus.COMPLETED.ordinal()] = 2;
        $SwitchMap$com$lansano$app$android$entity$LoadStatus[LoadStatus.SUCCESS.ordinal()] = 3;
        $SwitchMap$com$lansano$app$android$entity$LoadStatus[LoadStatus.FAILURE.ordinal()] = 4;
    }
}
