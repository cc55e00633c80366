package adlist

/** The row a list shows when it has no data. */
class EmptyBean
