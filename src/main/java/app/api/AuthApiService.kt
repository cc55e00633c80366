package app.api

/** The app API's account calls; none is made in this build. */
interface AuthApiService
