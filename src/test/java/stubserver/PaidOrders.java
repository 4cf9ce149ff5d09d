package stubserver;

/** Test side only: marks an order of the stand-in server paid, as the provider's notice would. The server itself never does. */
public final class PaidOrders {

    private PaidOrders() {}

    /** Marks an unpaid order paid (status "1", 服务中). */
    public static void setPaid(StubServer server, String orderId) {
        synchronized (server.store) {
            Store.Order o = server.store.orders.get(orderId);
            if (o == null) throw new IllegalArgumentException("no order " + orderId);
            if (!"0".equals(o.status)) throw new IllegalStateException("order " + orderId + " has status " + o.status);
            o.status = "1";
            o.payStatus = "1";
            o.process.add(Store.now() + " 订单已支付，服务中");
        }
    }
}
