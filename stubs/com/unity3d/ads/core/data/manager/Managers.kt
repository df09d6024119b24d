// Stand-ins for Unity Ads' internal managers (com.unity3d.ads.core.data.manager; unity-ads is not
// served here), built by the SDK's dependency wiring (app/di). They measure and store nothing.
package com.unity3d.ads.core.data.manager

import com.unity3d.ads.core.data.datasource.ByteStringDataSource
import com.unity3d.ads.core.data.repository.TransactionEventRepository
import com.unity3d.ads.core.domain.events.GetTransactionData
import com.unity3d.ads.core.domain.events.GetTransactionRequest
import com.unity3d.services.store.StoreMonitor
import kotlinx.coroutines.CoroutineScope

interface OmidManager

class AndroidOmidManager : OmidManager
class AndroidSDKPropertiesManager
class AndroidStorageManager
class TransactionEventManager(
    transactionScope: CoroutineScope,
    storeMonitor: StoreMonitor,
    getTransactionData: GetTransactionData,
    getTransactionRequest: GetTransactionRequest,
    transactionEventRepository: TransactionEventRepository,
    transactionFileDataSource: ByteStringDataSource
)
