package event

/** A UI event posted by a view model; code 10000 means a request ended (stop pull-to-refresh). */
class EventMessage(val code: Int)
