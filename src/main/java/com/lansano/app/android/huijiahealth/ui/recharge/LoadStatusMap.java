/*
 * Maps each LoadStatus ordinal to a case number, so an int switch can branch on the status.
 */
package com.lansano.app.android.huijiahealth.ui.recharge;

import com.lansano.app.android.entity.LoadStatus;

import kotlin.Metadata;

@Metadata(mv = {1, 1, 10}, bv = {1, 0, 2}, k = 3)
public final class LoadStatusMap {
    // Any constant that is left unassigned keeps 0.
    public static final int[] $SwitchMap$com$lansano$app$android$entity$LoadStatus = new int[LoadStatus.values().length];

    static {
        $SwitchMap$com$lansano$app$android$entity$LoadStatus[LoadStatus.LOADING.ordinal()] = 1;
        $SwitchMap$com$lansano$app$android$entity$LoadStatus[LoadStatus.COMPLETED.ordinal()] = 2;
        // Here FAILURE is 3 and SUCCESS is 4, the reverse of the pay package's table, so neither
        // table fits the other package's switches.
        $SwitchMap$com$lansano$app$android$entity$LoadStatus[LoadStatus.FAILURE.ordinal()] = 3;
        $SwitchMap$com$lansano$app$android$entity$LoadStatus[LoadStatus.SUCCESS.ordinal()] = 4;
    }
}
