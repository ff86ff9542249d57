/*
 * Stand-in under a short name for the thread Kotlin's thread { } makes: run() calls the block.
 */
package x2;

public final class a_2 extends Thread {
    private final G2.a_2 block;

    public a_2(G2.a_2 block) {
        this.block = block;
    }

    @Override
    public void run() {
        block.a();
    }
}
