package unnamed

typealias EventBus = org.greenrobot.eventbus.EventBus
typealias EventDispatcher = org.greenrobot.eventbus.EventBus
typealias RefreshLayout = com.scwang.smart.refresh.layout.api.RefreshLayout
