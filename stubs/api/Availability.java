// Stand-in for Play services' availability callback, a type GmsClient names.
package api;

public interface Availability {
}
