package net.jalvovia

/** The outcome of an API call: [SuccessResult], [ErrorResult] or, while it runs, [LoadingResult]. */
interface ApiResult<out T>
