package app.ui.state

/**
 * 更新状态
 */
data class UpdateUiState<T>(
    var isSuccess: Boolean = true, //更新状态监听,默认更新成功
    var data: T? = null,        //更新后的数据
    var errorMsg: String = ""  //更新失败后错误信息返回
)
