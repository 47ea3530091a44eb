// Stand-in for Play services' Task, a type ResultSource names.
package F2;

public class p_2 {
}
