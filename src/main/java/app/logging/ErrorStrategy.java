package app.logging;

/**
 * 触发报错情况如何处理
 */
public enum ErrorStrategy {
    /** 出错时丢弃 **/
    OnErrorDiscard,
    /** 出错时恢复 **/
    OnErrorRecover
}
