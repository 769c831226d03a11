package app.ui.state

//List刷新相关状态
//例如：下拉刷新， 加载更多,拿到集合中的数据，是否成功，是否有更多数据
data class ListDataUiState<T>
    (
    //是否请求成功
    var isSuccess: Boolean,
    //失败消息
    val errMessage: String = "",
    //失败错误码
    val errCode: Int = 0,
    //是否是刷新
    val isRefresh: Boolean = false,
    //数据是否为空
    val isEmpty: Boolean = false,
    //是否还有更多数据
    val hasMore: Boolean = false,
    //是否是第一次进入页面为空数据
    var isFirstEmpty: Boolean = false,
    //列表集合数据
    var listData: ArrayList<T> = arrayListOf(),

    )
