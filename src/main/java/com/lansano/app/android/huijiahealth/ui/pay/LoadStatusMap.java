/*
 * Lookup table that turns each LoadStatus into a fixed case number, so a switch on an int can pick
 * a branch for the status.
 */
package com.lansano.app.android.huijiahealth.ui.pay;

import com.lansano.app.android.entity.LoadStatus;

import kotlin.Metadata;

@Metadata(mv = {1, 1, 10}, bv = {1, 0, 2}, k = 3)
public final class LoadStatusMap {
    // Indexed by ordinal and sized to the enum, so a constant not set below reads 0.
    public static final int[] $SwitchMap$com$lansano$app$android$entity$LoadStatus = new int[LoadStatus.values().length];

    static {
        $SwitchMap$com$lansano$app$android$entity$LoadStatus[LoadStatus.LOADING.ordinal()] = 1;
        $SwitchMap$com$lansano$app$android$entity$LoadStatus[LoadStatus.COMPLETED.ordinal()] = 2;
        // In this package SUCCESS is 3 and FAILURE is 4.
        $SwitchMap$com$lansano$app$android$entity$LoadStatus[LoadStatus.SUCCESS.ordinal()] = 3;
        $SwitchMap$com$lansano$app$android$entity$LoadStatus[LoadStatus.FAILURE.ordinal()] = 4;
    }
}
