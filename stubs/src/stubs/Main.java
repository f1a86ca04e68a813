// Starts both local server replacements (content/account and store backend) on 127.0.0.1 and prints their base URLs.
package stubs;

public final class Main {
    private Main() {
    }

    /** Optional arguments: content port, store port (default 0 = a free port). */
    public static void main(String[] args) {
        ContentServer content = ContentServer.start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        StoreServer store = StoreServer.start(args.length > 1 ? Integer.parseInt(args[1]) : 0);
        System.out.println("content TR: " + content.url() + ContentServer.TR_PREFIX);
        System.out.println("content EN: " + content.url() + ContentServer.EN_PREFIX);
        System.out.println("store: " + store.url());
    }
}
