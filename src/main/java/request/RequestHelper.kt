package request

/** Registered with the network module; holds nothing in this build. */
class RequestHelper
