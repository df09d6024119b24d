// Stand-ins for Unity Ads' internal event-request builders (com.unity3d.ads.core.domain.events;
// unity-ads is not served here), looked up by the SDK's dependency wiring (app/di).
package com.unity3d.ads.core.domain.events

class GetDiagnosticEventRequest
class GetOperativeEventApi
class GetTransactionData
class GetTransactionRequest
