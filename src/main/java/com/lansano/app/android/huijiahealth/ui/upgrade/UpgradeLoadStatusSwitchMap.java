/*
 * Builds a static table at class load that maps LoadStatus ordinals to branch numbers: LOADING 1,
 * COMPLETED 2, FAILURE 3, SUCCESS 4.
 */
package com.lansano.app.android.huijiahealth.ui.upgrade;

import com.lansano.app.android.entity.LoadStatus;

import kotlin.Metadata;

// Maps LoadStatus ordinals to the branch indices of a when expression.
@Metadata(k = 3, mv = {1, 1, 10}, bv = {1, 0, 2})
public final class UpgradeLoadStatusSwitchMap {
    // Length equals the number of enum constants, so any ordinal indexes safely; unset slots read
    // 0.
    public static final int[] $SwitchMap$com$lansano$app$android$entity$LoadStatus = new int[LoadStatus.values().length];

    static {
        $SwitchMap$com$lansano$app$android$entity$LoadStatus[LoadStatus.LOADING.ordinal()] = 1;
        $SwitchMap$com$lansano$app$android$entity$LoadStatus[LoadStatus.COMPLETED.ordinal()] = 2;
        // FAILURE gets 3 and SUCCESS 4 here, the reverse of the settings tables, so numbers from
        // different tables are not interchangeable.
        $SwitchMap$com$lansano$app$android$entity$LoadStatus[LoadStatus.FAILURE.ordinal()] = 3;
        $SwitchMap$com$lansano$app$android$entity$LoadStatus[LoadStatus.SUCCESS.ordinal()] = 4;
    }
}
