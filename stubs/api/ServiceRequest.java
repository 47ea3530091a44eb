// Stand-in for Play services' service request, a type GmsClient names.
package api;

public final class ServiceRequest {
}
