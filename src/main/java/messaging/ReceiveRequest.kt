package messaging

/** A message for a MessageConsumer. */
interface ReceiveRequest
