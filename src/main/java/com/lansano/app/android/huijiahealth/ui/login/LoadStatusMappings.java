/*
 * Maps each LoadStatus ordinal to a case number for switch dispatch: LOADING 1, COMPLETED 2,
 * FAILURE 3, SUCCESS 4. Slots for any LoadStatus constant not listed stay 0, the int array
 * default.
 */
package com.lansano.app.android.huijiahealth.ui.login;

import com.lansano.app.android.entity.LoadStatus;

public final class LoadStatusMappings {
    public static final int[] $SwitchMap$com$lansano$app$android$entity$LoadStatus = new int[LoadStatus.values().length];

    static {
        $SwitchMap$com$lansano$app$android$entity$LoadStatus[LoadStatus.LOADING.ordinal()] = 1;
        $SwitchMap$com$lansano$app$android$entity$LoadStatus[LoadStatus.COMPLETED.ordinal()] = 2;
        $SwitchMap$com$lansano$app$android$entity$LoadStatus[LoadStatus.FAILURE.ordinal()] = 3;
        $SwitchMap$com$lansano$app$android$entity$LoadStatus[LoadStatus.SUCCESS.ordinal()] = 4;
    }
}
