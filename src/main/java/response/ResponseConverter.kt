package response

/** Registered with the network module; holds nothing in this build. */
class ResponseConverter
